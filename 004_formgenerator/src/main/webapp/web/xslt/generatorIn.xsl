<?xml version="1.0" encoding="UTF-8"?>
<!--
  Turns the CallParameters document of an operation (BpelOperationAdapter) into its input form:
  an XHTML page with an XForms model whose instance is the CallParameters document itself (the
  context property "instance" that ServletBpelForm sets), one input field for each value of each
  input part, and a submit that hands the filled instance back to the servlet (submission with
  an empty action).
  Fields are bound by position (*[n] steps from CallParameters), so that the element names and
  namespaces of the serialized parts need no prefixes.
-->
<xsl:stylesheet version="1.0"
    xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns="http://www.w3.org/1999/xhtml"
    xmlns:xforms="http://www.w3.org/2002/xforms">

  <xsl:output method="xml" encoding="UTF-8"/>

  <xsl:template match="/CallParameters">
    <html>
      <head>
        <title><xsl:value-of select="Process"/> - <xsl:value-of select="Operation"/></title>
        <xforms:model id="model">
          <xforms:instance id="instance" src="context:instance"/>
          <xforms:submission id="submission" action="" method="post" replace="all"/>
        </xforms:model>
      </head>
      <body>
        <xsl:call-template name="heading"/>
        <xsl:for-each select="InputParts/Part">
          <xforms:group>
            <xforms:label>Input part <xsl:value-of select="Name"/></xforms:label>
            <xsl:for-each select="*[position() &gt; 2]/descendant-or-self::*[not(*)]">
              <xforms:input id="{concat('in', count(preceding::*) + count(ancestor::*))}">
                <xsl:attribute name="ref"><xsl:call-template name="path"/></xsl:attribute>
                <xforms:label><xsl:call-template name="label"/></xforms:label>
              </xforms:input>
            </xsl:for-each>
          </xforms:group>
        </xsl:for-each>
        <xforms:submit id="submit" submission="submission">
          <xforms:label>Call <xsl:value-of select="Operation"/></xforms:label>
        </xforms:submit>
      </body>
    </html>
  </xsl:template>

  <!-- Process, service, port and operation of the call. -->
  <xsl:template name="heading">
    <h2>Process <xsl:value-of select="Process"/></h2>
    <p>Service <xsl:value-of select="Service"/>, port <xsl:value-of select="Port"/>,
      operation <xsl:value-of select="Operation"/></p>
  </xsl:template>

  <!-- Path of the current element from CallParameters, e.g. *[7]/*[1]/*[3]. -->
  <xsl:template name="path">
    <xsl:for-each select="ancestor-or-self::*[parent::*]">
      <xsl:if test="position() &gt; 1">/</xsl:if>
      <xsl:value-of select="concat('*[', count(preceding-sibling::*) + 1, ']')"/>
    </xsl:for-each>
  </xsl:template>

  <!-- The part name for a part of a simple type, else the element's own name. -->
  <xsl:template name="label">
    <xsl:choose>
      <xsl:when test="parent::Part"><xsl:value-of select="../Name"/></xsl:when>
      <xsl:otherwise><xsl:value-of select="local-name()"/></xsl:otherwise>
    </xsl:choose>
  </xsl:template>

</xsl:stylesheet>
