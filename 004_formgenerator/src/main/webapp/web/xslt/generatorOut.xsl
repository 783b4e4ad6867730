<?xml version="1.0" encoding="UTF-8"?>
<!--
  Turns the CallParameters document of a call that has run (BpelOperationExecutor: the filled
  input parts, then OutputParts) into the result form: an XHTML page with an XForms model
  whose instance is that document (the context property "instance"), showing the value of each
  input part and of each output part.
-->
<xsl:stylesheet version="1.0"
    xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns="http://www.w3.org/1999/xhtml"
    xmlns:xforms="http://www.w3.org/2002/xforms">

  <xsl:import href="generatorIn.xsl"/>

  <xsl:output method="xml" encoding="UTF-8"/>

  <xsl:template match="/CallParameters">
    <html>
      <head>
        <title><xsl:value-of select="Process"/> - <xsl:value-of select="Operation"/></title>
        <xforms:model id="model">
          <xforms:instance id="instance" src="context:instance"/>
        </xforms:model>
      </head>
      <body>
        <xsl:call-template name="heading"/>
        <xsl:for-each select="InputParts/Part">
          <xsl:call-template name="part">
            <xsl:with-param name="kind">Input part</xsl:with-param>
          </xsl:call-template>
        </xsl:for-each>
        <xsl:for-each select="OutputParts[1]/Part">
          <xsl:call-template name="part">
            <xsl:with-param name="kind">Output part</xsl:with-param>
          </xsl:call-template>
        </xsl:for-each>
        <xsl:if test="OutputParts[1]/ThereIsNoOutputPart">
          <p>The operation has no output message.</p>
        </xsl:if>
      </body>
    </html>
  </xsl:template>

  <!-- One group showing every value of the current part. -->
  <xsl:template name="part">
    <xsl:param name="kind"/>
    <xforms:group>
      <xforms:label><xsl:value-of select="$kind"/><xsl:text> </xsl:text><xsl:value-of select="Name"/></xforms:label>
      <xsl:for-each select="*[position() &gt; 2]/descendant-or-self::*[not(*)]">
        <xforms:output id="{concat('out', count(preceding::*) + count(ancestor::*))}">
          <xsl:attribute name="ref"><xsl:call-template name="path"/></xsl:attribute>
          <xforms:label><xsl:call-template name="label"/></xforms:label>
        </xforms:output>
      </xsl:for-each>
    </xforms:group>
  </xsl:template>

</xsl:stylesheet>
