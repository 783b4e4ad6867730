/*
 * Gathers the fixed values the BPEL graphic editor shares: drawing borders, spacing and arrow
 * sizes for layout, one fill color per node kind, text font settings, integer codes for every node
 * kind, and the tag and attribute names of the BPEL XML vocabulary. There are no methods and no
 * mutable state. Every member is static final and is read directly, as CEmpty and CEventHandlers
 * do when they take their fill color in the constructor or their tag text in getTagName. From the
 * auxiliary block on, each attribute name sits on one line with a THE_ integer code. The node kind
 * codes and the declaration codes sit in separate number ranges, so one int can carry a value from
 * either group.
 */
package org.objectweb.zenflow.bpelGraphicObjects;

import org.objectweb.zenflow.myGraphicsClasses.MyColor;

public class CDefineGraphics
{
    //*****Declaração de constantes usadas. *************************************

    public static final int MAX_OBJECTS = 400;
    public static final int MAX_LINES = 500;

    //indicam a posição onde se pode começar a desenhar os objetos. --------------
    public static final int ADD_LEFT_BORDER = 20;
    public static final int ADD_TOP_BORDER = 25;
    //---------------------------------------------------------------------------

    public static final int NAME_OPERATION_HEIGHT = 20;
    /**
     * Each color here is one shared MyColor instance built from three integer components; every
     * node that assigns it holds a reference to that same object, not its own copy.
     */
    public static final MyColor NAME_OPERATION_COLOR = new MyColor (240, 200, 70);
    public static final MyColor NAME_PARTNER_COLOR = new MyColor (60, 100, 70);
    public static final MyColor LINES_COLOR = new MyColor (10, 50, 50);
    /**
     * Single selection and multi-selection use distinct colors so the two states can be told apart
     * on screen.
     */
    public static final MyColor COLOR_SELECTED_OBJECT = new MyColor(44,166,55);
    public static final MyColor COLOR_MULTI_SELECTED_OBJECT = new MyColor(0,0,255);


    //definições gerais para o texto
    public static final String TEXT_FONT_NAME = "Times New Roman";
    /**
     * Selected and unselected text share size 10 and style PLAIN, so while these pairs stay equal,
     * selecting a node changes neither the size nor the style of its text.
     */
    public static final int INFO_SIZE_SELECTED = 10;
    public static final int INFO_SIZE_NOT_SELECTED = 10;
    /**
     * The values 0, 1 and 2 equal the java.awt.Font style constants PLAIN, BOLD and ITALIC, where
     * BOLD + ITALIC, that is 3, means bold italic.
     */
    public static final int PLAIN = 0;
    public static final int BOLD = 1;
    public static final int ITALIC = 2;
    public static final int INFO_STYLE_SELECTED = PLAIN;
    public static final int INFO_STYLE_NOT_SELECTED = PLAIN;
    /**
     * CEventHandlers pads its label with a literal 20 in calculateDimension instead of reading
     * these margins, so changing them leaves that node's size as it is.
     */
    public static final int HORIZONTAL_TEXT_MARGIN = 10;
    public static final int VERTICAL_TEXT_MARGIN = 10;

    //*** Separação entre os objetos no ecran
    public static final int VERTICAL_INSET = 50;
    public static final int HORIZONTAL_INSET = 50;
    /**
     * Both separations are 50; CEventHandlers adds HORIZONTAL_SEPARATION per child when summing
     * its height but advances by VERTICAL_SEPARATION when placing children, so the two must stay
     * equal for the computed height to match the placed column.
     */
    public static final int VERTICAL_SEPARATION = 50;
    public static final int HORIZONTAL_SEPARATION = 50;


    //*** Cores dos objetos
    public static final MyColor ASSIGN_COLOR = new MyColor(247,185,249);
    /**
     * One fill color per node kind, picked up in each node's constructor; CEmpty takes EMPTY_COLOR
     * and CEventHandlers takes EVENT_HANDLERS_COLOR this way.
     */
    public static final MyColor SNIPPET_COLOR = new MyColor (247,100,100);
    public static final MyColor FAULT_HANDLER_COLOR = new MyColor(206,185,249);
    public static final MyColor FLOW_COLOR = new MyColor(173,160,200);
    public static final MyColor RECEIVE_COLOR = new MyColor(163,201,221);
    public static final MyColor REPLY_COLOR = new MyColor(171,225,253);
    public static final MyColor SEQUENCE_COLOR = new MyColor(2,140,44);
    public static final MyColor WAIT_COLOR = new MyColor(231,253,171);
    public static final MyColor WHILE_COLOR = new MyColor(211,243,123);
    public static final MyColor ONMESSAGE_COLOR = new MyColor(253,225,151);
    public static final MyColor ONALARM_COLOR = new MyColor(215,174,230);
    public static final MyColor SCOPE_COLOR = new MyColor(253,182,151);
    public static final MyColor PICK_COLOR = new MyColor(230,191,174);
    public static final MyColor INVOKE_COLOR = new MyColor(252,196,200);
    public static final MyColor COMPENSATE_COLOR = new MyColor(245,207,224);
    public static final MyColor THROW_COLOR = new MyColor(203,232,100);
    public static final MyColor TERMINATE_COLOR = new MyColor(179,168,212);
    public static final MyColor EMPTY_COLOR = new MyColor(181,157,251);
    /**
     * CATCH and CATCH_ALL share the same components, as do COMPENSATION_HANDLER and
     * EVENT_HANDLERS, and CASE and OTHERWISE, so the nodes in each of these pairs cannot be told
     * apart by fill color alone.
     */
    public static final MyColor CATCH_COLOR = new MyColor(250,143,140);
    public static final MyColor CATCH_ALL_COLOR = new MyColor(250,143,140);
    public static final MyColor COMPENSATION_HANDLER_COLOR = new MyColor(131,205,176);
    public static final MyColor EVENT_HANDLERS_COLOR = new MyColor(131,205,176);
    public static final MyColor SWITCH_COLOR = new MyColor(245,229,123);
    public static final MyColor CASE_COLOR = new MyColor(178,246,220);
    public static final MyColor OTHERWISE_COLOR = new MyColor(178,246,220);

    //*****Objetos auxiliares dos objetos Seta ------------------------------------------------------------------------------
    public static final int ARROW_WIDTH = 20;
    public static final int ARROW_HEIGHT = 15;
    public static final int LINE_BORDER_SELECTION = 5; //define as bordas para que quando o rato passe perto
          //de uma reta, esta seja reconhecida. ------------------------------------------------------------------------
    public static final int LIMIT_WINDOW_X = 45;
    public static final int LIMIT_WINDOW_Y = 45;

    //************************* Definições relativas ao texto do no Father
    //***Coordenadas para mostrar o texto dos nodos father node.
    public static final int COX_TEXT_FATHER_NODE = 25;
    public static final int COY_TEXT_FATHER_NODE = 35;
    //***Cor dos textos dos nodos FatherNode
    public static final MyColor COLOR_TEXT_FATHER_NODE = new MyColor(100, 150, 150);

   //*********Definições relativas aos links
   public static final int WIDTH_LINK_ARROW = 3;
   /**
    * Links and their middle part use separate colors, so the two can be drawn differently.
    */
   public static final MyColor COLOR_LINK = new MyColor(26, 134, 144);
   public static final MyColor COLOR_MIDDLE_LINK = new MyColor(26, 100, 144);

    //******Definição relativas às linhas de sincronização (para esperar por algum subnodo)
   public static final int WIDTH_JOIN_SINCRONIZE = 5;
   public static final MyColor COLOR_LINE_SINCRONIZE = new MyColor(15, 15, 15);
  //Separação entre nodos sincronizados
   public static final int SEPARATION_SINCRONIZE_NODES = 200;
  //Separação mínima obrigatoria entre dois nodos na vertical.
   public static final int SEPARATION_NODES_Y = 300;


  //*******Definições relativas aos extremos dos links
   public static final int LINK_END_NODE_X = 100;
   public static final int LINK_END_NODE_Y = 50;
   public static final int LINK_END_SIZE = 10;

   /**
    * Four distinct codes, 1 to 4, for the part of a link that is selected; none of them is zero,
    * so a zero field matches none of the four, not even LINK_NONE_SELECTED.
    */
   public static final int LINK_SOURCE_SELECTED = 1;
   public static final int LINK_TARGET_SELECTED = 2;
   public static final int LINK_CENTER_SELECTED = 3;
   public static final int LINK_NONE_SELECTED = 4;


    //******Tipos de objectos
   public static final int NOTHING= 0;

   /**
    * Node kind codes run without gaps from 1 to 29 after NOTHING at 0, the declaration codes below
    * take 100 to 111 and the last three take 1000 to 1002, so these ranges never overlap and one
    * int can name any kind. Nodes are matched on these values by switch, as
    * CEventHandlers.canInsert does with ON_MESSAGE and ON_ALARM, so a new code must not reuse any
    * value already taken.
    */
   public static final int RECEIVE = 1;
   public static final int REPLY = 2;
   public static final int ASSIGN = 3;
   public static final int THROW = 4;
   public static final int TERMINATE = 5;
   public static final int WAIT = 6;
   public static final int EMPTY = 7;
   public static final int COMPENSATE = 8;
   public static final int LINKLINE = 9;
   public static final int INVOKE = 10;

   public static final int SEQUENCE = 11;
   public static final int FLOW = 12;
   public static final int WHILE = 13;
   public static final int SWITCH = 14;
   public static final int PICK = 15;
   public static final int SCOPE = 16;

   public static final int DELETE = 17;
   public static final int FAULT_HANDLER = 18;
   public static final int CATCH = 19;
   public static final int CASE = 20;
   public static final int ON_MESSAGE = 21;
   public static final int ON_ALARM = 22;
   public static final int COMPENSATION_HANDLER = 23;
   public static final int ROOT_OBJECT = 24;
   public static final int SOURCE_LINK = 25;
   public static final int TARGET_LINK = 26;

   /**
    * Codes 27 to 29 line up with BPELJSNIPPET_STRING, BPELJCODE_STRING and
    * EXTENSIONACTIVITY_STRING below.
    */
   public static final int BPELJSNIPPET  = 27;
   public static final int BPELJCODE = 28;
   public static final int EXTENSIONACTIVITY = 29;


   public static final int OTHERWISE=1000;
   public static final int CATCH_ALL = 1001;
   public static final int EVENT_HANDLERS = 1002;

   public static final String NOWSDLELEMENT = new String("NoWsdlElement:");
    public static final String NOTDEFINED = new String("Not Defined");
    public static final String ONDEFAULT = new String("Default");

    //bpel tags
    public static final String PROCESS_STRING = new String("process");
    /**
     * Every tag string is built with new String, so it is a distinct object from the equal
     * literal; compare with equals, because == against a literal such as "sequence" yields false.
     */
    public static final String SEQUENCE_STRING = new String("sequence");
    public static final String FLOW_STRING = new String("flow");
    public static final String INVOKE_STRING = new String("invoke");
    public static final String ASSIGN_STRING = new String("assign");
    /**
     * Only these two carry the bpelj: prefix in their text, so a match against them needs the
     * prefixed name, not just snippet or code.
     */
    public static final String BPELJSNIPPET_STRING =  new String("bpelj:snippet");
    public static final String BPELJCODE_STRING = new String("bpelj:code");;
   public static final String EXTENSIONACTIVITY_STRING = new String("extensionActivity");
    public static final String REPLY_STRING = new String("reply");
    public static final String RECEIVE_STRING = new String("receive");
    public static final String SWITCH_STRING = new String("switch");
    public static final String CASE_STRING = new String("case");
    public static final String THROW_STRING= new String("throw");
    public static final String WAIT_STRING= new String("wait");
    public static final String EMPTY_STRING= new String("empty");
    public static final String COMPENSATE_STRING = new String("compensate");
    public static final String CATCH_STRING = new String("catch");
    public static final String COMPENSATION_HANDLER_STRING = new String("compensationHandler");
    public static final String EVENT_HANDLERS_STRING = new String("eventHandlers");
    public static final String TERMINATE_STRING= new String("terminate");
    public static final String WHILE_STRING= new String("while");
    public static final String PICK_STRING = new String("pick");
    public static final String ON_MESSAGE_STRING= new String("onMessage");
    public static final String ON_ALARM_STRING= new String("onAlarm");
    public static final String LINK_STRING = new String("link");
    public static final String SCOPE_STRING = new String("scope");
    public static final String SOURCE_STRING = new String("source");
    public static final String TARGET_STRING = new String("target");
    /**
     * The text is the plural faultHandlers, like eventHandlers, while the constant name is
     * singular.
     */
    public static final String FAULT_HANDLER_STRING = new String("faultHandlers");
    public static final String PARTNERS_DECLARATION = new String("partners");
    public static final String PARTNER_LINK_STRING= new String("partnerLink");
    public static final String PARTNER_STRING=new String("partner");
    public static final String VARIABLE_STRING=new String("variable");
    public static final String CORRELATION_SET_STRING=new String("correlationSet");
    public static final String CORRELATIONS_STRING=new String("correlations");
    public static final String PARTNER_LINKS_DECLARATION_STRING=new String("partnerLinks");
    public static final String CATCH_ALL_STRING=new String("catchAll");
    public static final String CORRELATION_STRING=new String("correlation");
    public static final String OTHERWISE_STRING=new String("otherwise");
    public static final String LINKS_STRING=new String("links");
    public static final String COPY_STRING=new String("copy");
    public static final String FROM_STRING=new String("from");
    public static final String TO_STRING=new String("to");
    public static final String VARIABLES_DECLARATION=new String("variables");
    public static final String CORRELATION_SETS_DECLARATION=new String("correlationSets");


   /**
    * Codes for declaration and copy elements, 100 to 111 with no gaps; they share no value with
    * the node kind codes or with the THE_ codes of 1 to 38.
    */
   public static final int PARTNER_LINK = 100;
   public static final int VARIABLE = 101;
   public static final int CORRELATION_SET = 102;
   public static final int CORRELATION = 103;
   public static final int FROM = 104;
   public static final int TO = 105;
   public static final int PARTNER = 106;
   public static final int PARTNERS = 107;
   public static final int VARIABLES = 108;
   public static final int CORRELATION_SETS = 109;
   public static final int PARTNER_LINKS_DECLARATION = 110;
   public static final int COPY = 111;

    //auxiliary tags
    public static final String AT_NAME = new String("name");public static final int THE_NAME = 1;
    public static final String AT_JOINCONDITION = new String("joinCondition");public static final int THE_JOINCONDITION = 2;
    public static final String AT_SUPPRESSJOINFAILURE = new String("suppressJoinFailure");public static final int THE_SUPPRESSJOINFAILURE = 3;
    public static final String AT_CONDITION = new String("condition");public static final int THE_CONDTION = 4;
    /**
     * AT_PARTNER_LINK, AT_VARIABLE and AT_SCOPE hold the same text as PARTNER_LINK_STRING,
     * VARIABLE_STRING and SCOPE_STRING, so a text match alone cannot tell the attribute from the
     * element of that name.
     */
    public static final String AT_PARTNER_LINK = new String("partnerLink");public static final int THE_PARTNER_LINK = 5;
    public static final String AT_VARIABLE = new String("variable");public static final int THE_VARIABLE = 6;
    public static final String AT_PORTTYPE = new String("portType");public static final int THE_PORTTYPE = 7;
    public static final String AT_OPERATION = new String("operation");public static final int THE_OPERATION = 8;
    public static final String AT_CREATEINSTANCE = new String("createInstance");public static final int THE_CREATEINSTANCE = 9;
    public static final String AT_FAULTNAME = new String("faultName");public static final int THE_FAULTNAME = 10;
    public static final String AT_FAULTVARIABLE = new String("faultVariable");public static final int THE_FAULTVARIABLE = 11;
    public static final String AT_INPUTVARIABLE = new String("inputVariable");public static final int THE_INPUTVARIABLE = 12;
    public static final String AT_OUTPUTVARIABLE = new String("outputVariable");public static final int THE_OUTPUTVARIABLE = 13;
    public static final String AT_SET = new String("set");public static final int THE_SET = 14;
    public static final String AT_INITIATION = new String("initiate");public static final int THE_INITIATION = 15;
    public static final String AT_PATTERN = new String("pattern");public static final int THE_PATTERN = 16;
    public static final String AT_FOR = new String("for");public static final int THE_FOR = 17;
    public static final String AT_UNTIL = new String("until");public static final int THE_UNTIL = 18;
    public static final String AT_SCOPE = new String("scope");public static final int THE_SCOPE = 19;
    public static final String AT_VARIABLEACCESSSERIALIZABLE = new String("variableAccessSerializable");public static final int THE_VARIABLEACCESSSERIALIZABLE = 20;
    //Wsdl Definitions
    public static final String AT_PARTNER_LINK_TYPE = new String("partnerLinkType");public static final int THE_PARTNER_LINK_TYPE = 21;
    public static final String AT_MYROLE = new String("myRole");public static final int THE_MYROLE = 22;
    public static final String AT_PARTNERROLE = new String("partnerRole");public static final int THE_PARTNERROLE = 23;
    public static final String AT_MESSAGETYPE = new String("messageType");public static final int THE_MESSAGETYPE = 24;
    public static final String AT_PROPERTIES = new String("properties");public static final int THE_PROPERTIES = 25;
    //BPEL process
    public static final String AT_TARGETNAMESPACE = new String("targetNamespace");public static final int THE_TARGETNAMESPACE = 26;
    public static final String AT_QUERYLANGUAGE = new String("queryLanguage");public static final int THE_QUERYLANGUAGE = 27;
    public static final String AT_EXPRESSIONLANGUAGE = new String("expressionLanguage");public static final int THE_EXPRESSIONLANGUAGE = 28;
    public static final String AT_ENABLEINSTANCECOMPENSATION = new String("enableInstanceCompensation");public static final int THE_ENABLEINSTANCECOMPENSATION = 29;
    public static final String AT_ABSTRACTPROCESS = new String("abstractProcess");public static final int THE_ABSTRACTPROCESS = 30;
    public static final String AT_XMLNS = new String("xmlns");public static final int THE_XMLNS = 31;
    public static final String AT_BPELJ = new String("bpelj");public static final int THE_BPELJ = 32;
    public static final String AT_PART = new String("part");public static final int THE_PART = 33;
    public static final String AT_QUERY = new String("query");public static final int THE_QUERY = 34;
    public static final String AT_ENDPOINT_REFERENCE = new String("endpointReference");public static final int THE_ENDPOINT_REFERENCE = 35;
    public static final String AT_PROPERTY = new String("property");public static final int THE_PROPERTY = 36;
    public static final String AT_EXPRESSION = new String("expression");public static final int THE_EXPRESSION = 37;
    public static final String AT_OPAQUE = new String("opaque");public static final int THE_OPAQUE = 38;
    public static final String AT_TRANSITIONCONDITION = new String("transitionCondition");

    public static final int BPEL_SEPARATION_WIDTH = 150;
    public static final int MIN_Y_OBJECT_SEPARATION = 30;
    public static final int MIN_X_OBJECT_SEPARATION = 50;

    /**
     * These two and the version strings below are plain literals, so, unlike the tag constants
     * built with new String, each is the interned instance of its text.
     */
    public static final String INSERT_NEW_PARTNER_LINK = "<New Partner>";
    public static final String INSERT_NEW_SERVICELINK = "<New Service Link>";

    public static final String BPEL_VERSION_1_1 = "1.1";
    public static final String BPEL_VERSION_2_0 = "2.0";


}
