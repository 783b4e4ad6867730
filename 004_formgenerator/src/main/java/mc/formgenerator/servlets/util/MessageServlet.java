/*
 * Writes a message into a servlet response as bold centred text in a full-width, full-height
 * tinted table, escaping the text first.
 */
package mc.formgenerator.servlets.util;

import java.io.PrintWriter;

public class MessageServlet {
	static public void writeMessage(PrintWriter out, String message){
		out.println("<table bgcolor=\"#ddddff\" width=\"100%\" height=\"100%\">");
		out.println("\t<tr valign=\"middle\">");
		out.println("\t\t<td>");
		out.println("\t\t\t<center><b>" + escapeHtml(message) + "</b></center>");
		out.println("\t\t</td>");
		out.println("\t</tr>");
		out.println("</table>");
	}

	/**
	 * Swaps the five HTML special characters for entities, so a<b becomes a&lt;b; null stays null
	 * and is then printed as the word null.
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
