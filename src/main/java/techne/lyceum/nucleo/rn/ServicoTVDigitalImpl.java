/*
 * Generates a per-agenda interactive TV package and records attendance confirmations sent back
 * from it. customizarAplicativo reads a stored template zip and counts the agenda's topics into
 * the shared topicos field. It then rebuilds the archive entry by entry, replacing endereco.lua,
 * textos.lua, textostopicos.lua and topicoN.txt with Lua or text built from agenda, teacher,
 * school and diary queries, and keeping only the mainN.ncl that matches the topic count.
 * confirmaPresenca chains a credential check, an enrollment check and an insertion, and returns
 * marker strings. The other public methods feed selection lists, maintain TvSenha and TvTemplate
 * rows, and wrap the generated zip for download.
 */
package techne.lyceum.nucleo.rn;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.modelo.TvAplicativo;
import techne.lyceum.nucleo.modelo.TvPresenca;
import techne.lyceum.nucleo.modelo.TvSenha;
import techne.lyceum.nucleo.modelo.TvTemplate;
import techne.lyceum.tvdigital.PropriedadesTVDigital;

/**
 * Classe de serviços relacionados a TVDigital
 * 
 */
@Service(value = "servicoTVDigital")
public class ServicoTVDigitalImpl implements ServicoTVDigital {

    // Repositório
    private Repositorio repositorio;

    // Serviço de data
    private ServicoData servicodata;

    // Tamanho máximo da linha de texto
    private int maximolinha = 20;

    // Número de tópicos na agenda 
    private int topicos; 

    // Injeção do bean repositório
    @Autowired
    public void setRepositorio( Repositorio repositorio )
    {
	// The line width for wrapped TV text comes from the property
	// lyceum.tvdigital.maximo.tamanho.linha. It is read once, when Spring injects the repository,
	// so it replaces the field's initial 20 for every later call. A value that does not parse as
	// an int makes Integer.parseInt throw NumberFormatException, and the injection fails.
	this.maximolinha  = Integer.parseInt(PropriedadesTVDigital.get("lyceum.tvdigital.maximo.tamanho.linha"));
	this.repositorio = repositorio;
    }

    // Injeção do bean ServicoData
    @Autowired
    public void setServicodata( ServicoData servicodata )
    {
	// The date service supplies the current date-time stamped on presence, generated application,
	// password and template rows.
	this.servicodata = servicodata;
    }

    /**
     * Validar o aluno no BD com login/senha
     * 
     * @param idAluno
     * 			        Código RU
     * @param senha
     *                      Senha 
     * @return Booleano com o status de validação, outros erros geram LyceumExceptions
     */
    @Override
    public Boolean validaAluno( String idAluno, String senha )
    {
	// A null code or password is rejected with a required-field LyceumException before any query
	// runs. Empty strings pass through and simply match no row.
	if( idAluno == null )
	{
	    throw new LyceumException( Mensagem.getCampoObrigatorio("C\u00f3digo do Aluno") );
	}

	if( senha == null )
	{
	    throw new LyceumException( Mensagem.getCampoObrigatorio("Senha do Aluno") );
	}

	// The student code and the password are bound as parameters of one JPQL query on TvSenha, so a
	// row comes back only when the pair matches exactly as stored. The selected column is never
	// read; only whether any row exists matters.
	StringBuilder consulta = new StringBuilder();
	consulta.append("SELECT \n");
	consulta.append("s.senha as senha ");
	consulta.append("FROM \n");
	consulta.append("TvSenha s \n");
	consulta.append("WHERE \n");
	consulta.append("s.aluno = :idAluno AND \n");
	consulta.append(" s.senha = :senha ");

	Map<String, Object> pars = new HashMap<String, Object>();

	pars.put("idAluno", idAluno);
	pars.put("senha", senha);

	// A null or empty result means no match and gives false; one or more rows give true.
	List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), pars);
	if ( resultado == null  || resultado.isEmpty() )
	{
	    return false;
	}
	else
	    return true;
    }

    /**
     * Verifica se o aluno esta matriculado na disciplina 
     * 
     * @param idAluno
     * 			        Código RU
     * @param idAgenda
     *                      ID da agenda 
     * @return Booleano com o status de matrícula, outros erros geram LyceumExceptions
     */
    @Override
    public Boolean alunoMatriculadoAgenda( String idAluno, Long idAgenda )
    {
	// Native SQL joins enrollments to the agenda on year, semester, class and discipline. Only
	// enrollments whose status column equals 'Matriculado' take part, so any other status fails
	// the check.
	StringBuilder consulta = new StringBuilder();

	consulta.append("select ");
	consulta.append("m.aluno as aluno, a.agenda as agenda \n");
	consulta.append("from ly_matricula m \n");
	consulta.append("inner join ly_agenda a on \n");
	consulta.append("(m.ano = a.ano and m.semestre = a.semestre and m.turma = a.turma and m.disciplina = a.disciplina and m.sit_matricula = 'Matriculado') \n");
	consulta.append("where m.aluno = :idAluno and a.agenda = :idAgenda");

	Map<String, Object> pars = new HashMap<String, Object>();

	pars.put("idAluno", idAluno );
	pars.put("idAgenda", idAgenda );

	List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

	// Any returned row means the student is enrolled in the class behind that agenda.
	if (  resultado.isEmpty() )
	{
	    return false;
	}
	else
	    return true;
    }

    /**
     * Insere uma presença
     * 
     * @param idAluno
     * 			        Código do aluno
     * @param idAgenda
     * 			        ID da agenda
     * @return <TECHNE-JAPRESENTE> = a presença já havia sido inserida para o aluno nesta agenda
     *     	                       <TECHNE-OK> = a presença foi inserida para o aluno na agenda
     */
    @Override
    public String inserePresenca( String idAluno, Long idAgenda )
    {    
	// Looks first for an existing TvPresenca with this student and agenda, so a repeated
	// confirmation returns the already-present marker instead of adding a second row.
	StringBuilder consulta = new StringBuilder();
	consulta.append("SELECT \n");
	consulta.append("p.aluno as aluno ");
	consulta.append("FROM \n");
	consulta.append("TvPresenca p \n");
	consulta.append("WHERE \n");
	consulta.append("p.aluno = :idAluno AND \n");
	consulta.append(" p.agenda = :idAgenda ");

	Map<String, Object> pars = new HashMap<String, Object>();

	pars.put("idAluno", idAluno);
	pars.put("idAgenda", idAgenda);

	List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), pars);
	if ( resultado != null  && !resultado.isEmpty() )
	{
	    return "<TECHNE-JAPRESENTE>"; // presença já havia sido inserida
	}
	// The new presence row stores the student, the agenda and the server's current date-time, not
	// a time supplied by the caller.
	TvPresenca tvpresenca = new TvPresenca();
	tvpresenca.setAluno( idAluno );
	tvpresenca.setAgenda( idAgenda );
	tvpresenca.setData( servicodata.getDataHoraCorrenteDate() );

	repositorio.inserir(tvpresenca);

	// textos.lua, built by customizaTextos, carries one screen per outcome under the keys
	// naoconfere, semmatricula, japresente and confirmada, matching the markers returned along
	// this path.
	return "<TECHNE-OK>"; // presença foi inserida
    }

    /**
     * Conferir a presença confirmada pelo aluno no BD
     * 
     * @param idAluno
     * 			        Código RU
     * @param senha
     *                      Senha 
     * @param idAgenda
     * 			        ID da agenda
     * @return <TECHNE-NAOCONFERE> = código/senha não confere
     *     	                       <TECHNE-SEMMATRICULA> = aluno não está matriculado
     *     	                       <TECHNE-JAPRESENTE> = presença já havia sido inserida
     *     	                       <TECHNE-OK> = presença foi inserida
     */
    @Override
    public String confirmaPresenca( String idAluno, String senha, Long idAgenda )
    {
	// Credentials are checked first, enrollment second and insertion last. A wrong code or
	// password stops before the enrollment query runs, and no presence row is written unless both
	// checks pass. When either argument is null, validaAluno throws instead of returning a marker.
	if( !this.validaAluno( idAluno, senha ) )
	    return "<TECHNE-NAOCONFERE>";
	if( !this.alunoMatriculadoAgenda( idAluno , idAgenda ) )
	    return "<TECHNE-SEMMATRICULA>";

	return this.inserePresenca( idAluno, idAgenda );
    }

    /**
     * Obtém o template a partir do DB
     * 
     * @param idTemplate
     * 			        Id do template
     * 
     * @return bytearray com o conteúdo do arquivo
     */
    @Override
    public byte[] obtemTemplate( Long idTemplate )
    {
	// Reads the zipped template bytes stored in TvTemplate under the given id.
	StringBuilder consulta = new StringBuilder();

	consulta.append("SELECT \n");
	consulta.append("t.templatezip as templatezip ");
	consulta.append("FROM \n");
	consulta.append("TvTemplate t \n");
	consulta.append("WHERE \n");
	consulta.append("t.tvTemplateId = :idTemplate ");

	Map<String, Object> pars = new HashMap<String, Object>();

	pars.put("idTemplate", idTemplate );

	List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), pars);
	// When no template has that id the method returns null, which customizarAplicativo passes on
	// as a null package.
	if ( resultado != null && !resultado.isEmpty() )
	{
	    // The templatezip value of the first row is cast straight to byte[], the stored zip
	    // content.
	    return (byte[]) resultado.get(0).get("templatezip");
	}

	return null;
    }

    /**
     * Customiza endereco.lua a partir de um modelo 
     * 
     * @param idAgenda
     * 			        ID da agenda
     * @param servletpresenca
     * 			        Endereço do servlet
     * @param dnscanalretorno
     * 			        Canal de retorno
     * @return bytearray com o conteúdo template customizado
     */
    private byte[] customizaEndereco( Long idAgenda, String servletpresenca, String dnscanalretorno )
    {
	// endereco.lua is built from scratch rather than edited from the template's copy. It is a Lua
	// module that sets httpaddr to the presence servlet plus an agenda query parameter, and
	// dnsaddr to the return-channel address. For servletpresenca S and agenda 42 the first
	// assignment reads httpaddr = "S?agenda=42". Lines end in CRLF.
	StringBuilder enderecotemplate = new StringBuilder();

	enderecotemplate.append( "module 'endereco'\r\n\r\n");

	enderecotemplate.append( "httpaddr = \"" );
	enderecotemplate.append( servletpresenca );
	enderecotemplate.append( "?agenda=" );
	enderecotemplate.append( idAgenda.toString() );
	enderecotemplate.append( "\"\r\n" );
	enderecotemplate.append( "dnsaddr = \"" );
	enderecotemplate.append( dnscanalretorno );
	enderecotemplate.append( "\"\r\n" );

	
	String retorno = enderecotemplate.toString();

	try {
	    // Encoded as UTF-8 so the bytes written into the zip do not depend on the server's default
	    // charset.
	    return retorno.getBytes("UTF-8");
	} catch (UnsupportedEncodingException e) {
	    return retorno.getBytes();
	}
    }

    /**
     * Obtem nome da disciplina
     * 
     * @param idAgenda
     * 			        ID da agenda 
     * @return String com o nome da disciplina
     */
    private String obtemDisciplina( Long idAgenda )
    {   
	// Discipline name through the agenda's discipline code. The first row is used, and an agenda
	// with no match gives an empty string.
	StringBuilder consulta = new StringBuilder();

	consulta.append("select ");
	consulta.append("d.nome as disciplina \n");
	consulta.append("from ly_disciplina d \n");
	consulta.append("inner join ly_agenda a on \n");
	consulta.append("(d.disciplina = a.disciplina) \n");
	consulta.append("where a.agenda = :idAgenda");

	Map<String, Object> pars = new HashMap<String, Object>();

	pars.put("idAgenda", idAgenda );

	List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

	if (  !resultado.isEmpty() )
	{
	    return resultado.get(0).getString("disciplina");
	}
	else
	    return ""; 
    }

    /**
     * Obtem nome do docente
     * 
     * @param idAgenda
     * 			        ID da agenda 
     * @return String com o nome do docente
     */
    private String obtemDocente( Long idAgenda )
    {   
	// isnull turns a null full name into ''. An agenda whose num_func matches no teacher returns
	// no row, so the result is also ''.
	StringBuilder consulta = new StringBuilder();

	consulta.append("select ");
	consulta.append("isnull(d.nome_compl, '') as docente \n");
	consulta.append("from ly_docente d \n");
	consulta.append("inner join ly_agenda a on \n");
	consulta.append("(d.num_func = a.num_func) \n");
	consulta.append("where a.agenda = :idAgenda");

	Map<String, Object> pars = new HashMap<String, Object>();

	pars.put("idAgenda", idAgenda );

	List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

	if (  !resultado.isEmpty() )
	{
	    return resultado.get(0).getString("docente");
	}
	else
	    return ""; 
    }

    /**
     * Obtem descricao da agenda
     * 
     * @param idAgenda
     * 			        ID da agenda 
     * @return String com a descricao da agenda
     */
    private String obtemDescricao( Long idAgenda )
    {   
	// The description may contain '|' characters, which pegaLinhas later treats as forced line
	// breaks.
	StringBuilder consulta = new StringBuilder();

	consulta.append("select ");
	consulta.append("isnull(a.descricao, '') as descricao \n");
	consulta.append("from  ly_agenda a \n");
	consulta.append("where a.agenda = :idAgenda");

	Map<String, Object> pars = new HashMap<String, Object>();

	pars.put("idAgenda", idAgenda );

	List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

	if (  !resultado.isEmpty() )
	{
	    return resultado.get(0).getString("descricao");
	}
	else
	    return ""; 
    }

    /**
     * Obtem duração da agenda no formato hh:mm
     * 
     * @param idAgenda
     * 			        ID da agenda 
     * @return String com a duração da agenda
     */
    private String obtemDuracao( Long idAgenda )
    {   
	StringBuilder consulta = new StringBuilder();

	consulta.append("select ");
	consulta.append("a.minutos as minutos \n");
	consulta.append("from  ly_agenda a \n");
	// Rows with null minutes are filtered out in SQL, so parseInt never sees a null; such an
	// agenda gets an empty duration.
	consulta.append("where a.agenda = :idAgenda and minutos is not null ");

	Map<String, Object> pars = new HashMap<String, Object>();

	pars.put("idAgenda", idAgenda );

	List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

	if (  !resultado.isEmpty() )
	{
	    // Minutes are split into hours and remaining minutes: 135 gives 2 and 15, formatted as
	    // 02:15. A total of 100 hours or more simply widens the hour field.
	    int minutos = Integer.parseInt(resultado.get(0).getString("minutos"));

	    int horas = minutos / 60;
	    minutos = minutos % 60;

	    return String.format("%02d:%02d", horas, minutos); 
	}
	else
	    return ""; 
    }


    /**
     * Calcula linhas a serem impressas para facilitar o alinhamento na tv
     * 
     * @param linha
     * 			        texto, com as linhas separadas por "|"
     * @param maximocars
     * 			        max caracteres 
     * @return array com as linhas
     */
    private String[] pegaLinhas( String linha, int maximocars  )
    {
	// Word-wraps text for the TV screen into eleven lines. The input is cut at '|' into segments,
	// and each segment at single spaces into words. A word is appended to the current line while
	// line length plus word length plus the joining space stays strictly below maximocars. A
	// finished segment always ends the line, so each '|' forces a break. The array has twelve
	// slots, but only indexes 0 to 10 are filled, and text beyond eleven lines is dropped.
	String retorno[] = new String[12];
	String linhaspaces[] = new String[0];
	// divide a primeira linha com a descrição
	String linhasplit[] = linha.split("\\|");
	// indlinha walks the '|' segments and indspaces the words of the current segment. Both persist
	// across output lines, so one segment can span several lines.
	int indspaces = 0,indlinha = 0;
	
	if( indlinha < linhasplit.length )
	{
	    // An empty segment, as in a||b, splits into one empty word, which yields a blank line
	    // between a and b.
	    linhaspaces = linhasplit[indlinha].split(" ");
	    indspaces = 0;
	}
	for( int i = 0; i < 11; i++ )
	{
	    retorno[i] = "";
	    // divide a linha em espaços e preenche a coluna uma a uma
	    if( indlinha < linhasplit.length  )
	    {
		if( indspaces < linhaspaces.length )
		{
		    // trata uma palavra muito grande
		    if( retorno[i].length() == 0 &&  linhaspaces[indspaces].length() >= maximocars )
		    {
			// A word at least as wide as the line is cut: the first maximocars characters fill
			// this line, and the rest stays as the current word for the next line. With width 20,
			// a 45-character address without spaces becomes 20, 20 and 5 characters on three
			// lines. Only such a chunk can reach exactly maximocars characters.
			retorno[i] = linhaspaces[indspaces].substring(0,maximocars);
			linhaspaces[indspaces] = linhaspaces[indspaces].substring(maximocars);
		    }

		    while  (indlinha < linhasplit.length )
		    {
			if( indspaces < linhaspaces.length )
			{
			    // The extra 1 counts the space that joins the word to a non-empty line. Because
			    // the comparison is strict, joined words fill at most maximocars minus one
			    // characters.
			    if( retorno[i].length() + linhaspaces[indspaces].length() + ( retorno[i].length() > 0 ? 1 : 0 ) < maximocars )
			    {
				if( retorno[i].length() > 0 )
				    retorno[i] += " ";

				retorno[i] += linhaspaces[indspaces];
				indspaces++;
			    }
			    else
				break;
			}
			else
			{
			    // The segment has no words left, so the next '|' segment is loaded and this output
			    // line ends even if it has room. This is what makes '|' act as a line break.
			    indlinha++;
			    // proxima linha
			    if( indlinha < linhasplit.length )
			    {
				linhaspaces = linhasplit[indlinha].split(" ");
				indspaces = 0;
			    }
			    break;
			}
		    }
		}
		else
		{
		    // When a line starts with no words left in the segment, only the segment pointer
		    // advances, and this line stays empty.
		    indlinha++;
		    // proxima linha
		    if( indlinha < linhasplit.length )
		    {
			linhaspaces = linhasplit[indlinha].split(" ");
			indspaces = 0;
		    }
		}
	    }
	}
	// FIM LOOP parte dos textos descricao

	for( int i = 0; i < 11; i++ )
	    retorno[i] = escapaLua( retorno[i] );

	// Every returned line has already passed through escapaLua, so callers paste the lines
	// straight into Lua string literals; escaping them again would double the backslashes.
	return retorno;
    }

    /**
     * Prepara o texto para uso dentro de uma string Lua entre aspas
     * 
     * @param texto
     * 			        texto original
     * @return texto com barras, aspas e quebras de linha escapadas
     */
    private String escapaLua( String texto )
    {
	// Null input is returned unchanged.
	if( texto == null )
	    return null;
	// Backslashes are doubled first; doing it later would also double the backslashes just added
	// before quotes. Example: a"b\ becomes a\"b\\. Carriage returns and newlines become the
	// escapes \r and \n, so a value never breaks a one-line Lua string.
	return texto.replace("\\", "\\\\").replace("\"", "\\\"").replace("\r", "\\r").replace("\n", "\\n");
    }

    /**
     * Obtem e-mail da escola/declaração para uma agenda
     * 
     * @param idAgenda
     * 			        ID da agenda 
     * @return String com email
     */
    private String obtemEmailEscola( Long idAgenda )
    {   
	// School e-mail from the faculdade referenced by the agenda, with a stored null returned as
	// ''.
	StringBuilder consulta = new StringBuilder();

	consulta.append("select ");
	consulta.append("isnull(f.e_mail, '') as email \n");
	consulta.append("from ly_faculdade f \n");
	consulta.append("inner join ly_agenda a on \n");
	consulta.append("(f.faculdade = a.faculdade) \n");
	consulta.append("where a.agenda = :idAgenda");

	Map<String, Object> pars = new HashMap<String, Object>();

	pars.put("idAgenda", idAgenda );

	List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

	if (  !resultado.isEmpty() )
	{
	    return resultado.get(0).getString("email");
	}
	else
	    return ""; 
    }

    /**
     * Obtem telefone da escola/declaração para uma agenda
     * 
     * @param idAgenda
     * 			        ID da agenda 
     * @return String com o telefone
     */
    private String obtemTelefoneEscola( Long idAgenda )
    {   
	// Same join as the e-mail lookup, returning the phone number.
	StringBuilder consulta = new StringBuilder();

	consulta.append("select ");
	consulta.append("isnull(f.fone, '') as fone \n");
	consulta.append("from ly_faculdade f \n");
	consulta.append("inner join ly_agenda a on \n");
	consulta.append("(f.faculdade = a.faculdade) \n");
	consulta.append("where a.agenda = :idAgenda");

	Map<String, Object> pars = new HashMap<String, Object>();

	pars.put("idAgenda", idAgenda );

	List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

	if (  !resultado.isEmpty() )
	{
	    return resultado.get(0).getString("fone");
	}
	else
	    return ""; 
    }

    /**
     * Obtem endereço/cidade cep da escola/declaração para uma agenda
     * 
     * @param idAgenda
     * 			        ID da agenda 
     * @return String com endereço/cidade/cep
     */
    private String obtemEnderecoEscola( Long idAgenda )
    {   
	// The inner joins to municipio and ly_faculdade mean that a school without a matching
	// municipality record returns no row, which gives an empty address.
	StringBuilder consulta = new StringBuilder();

	consulta.append("select ");
	consulta.append("isnull(f.endereco, '') as endereco, isnull(f.end_num, '') as end_num, \n");
	consulta.append("isnull(f.end_compl, '') as end_compl, isnull(f.cep, '') as cep, \n");
	consulta.append("isnull(m.nome, '') as cidade, '' + isnull(m.uf_sigla, '') as uf \n");
	consulta.append("from ly_faculdade f \n");
	consulta.append("inner join municipio m on \n");
	consulta.append("(f.municipio = m.codigo) \n");
	consulta.append("inner join ly_agenda a on \n");
	consulta.append("(f.faculdade = a.faculdade) \n");
	consulta.append("where a.agenda = :idAgenda");


	Map<String, Object> pars = new HashMap<String, Object>();

	pars.put("idAgenda", idAgenda );

	List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

	if (  !resultado.isEmpty() )
	{
	    // Builds "street number complement|CEP|city-UF". The '|' markers make pegaLinhas put the
	    // street part, the postal code and the city on separate screen lines. With an empty
	    // complement, the first part ends in a space before the '|'.
	    String retorno = resultado.get(0).getString("endereco").trim();
	    retorno += " " + resultado.get(0).getString("end_num").trim() + " ";
	    retorno += resultado.get(0).getString("end_compl").trim() + "|";
	    // A postal code longer than five characters gets a hyphen after the fifth, so 12345678
	    // becomes 12345-678. The length test uses the untrimmed value.
	    if( resultado.get(0).getString("cep").length() > 5 )
	    {
		retorno += resultado.get(0).getString("cep").substring(0,5) + "-";
		retorno += resultado.get(0).getString("cep").substring(5) + "|";
	    }
	    else
		retorno += resultado.get(0).getString("cep").trim() + "|";
	    retorno += resultado.get(0).getString("cidade").trim() + "-";
	    retorno += resultado.get(0).getString("uf").trim();

	    return retorno;
	}
	else
	    return ""; 
    }

    /**
     * Obtem o conteúdo de um topico específico da agenda
     * 
     * @param idAgenda
     * 			  ID da agenda
     * @param topico
     *            Número do tópico
     * @return String com conteúdo
     * */
    private String obtemConteudoTopico( Long idAgenda, int topico )
    {
	// topicos is an instance field set by customizarAplicativo before any package text is
	// generated. A topic number above that count returns '' without querying, so this helper gives
	// meaningful results only inside that call.
	if( topico > topicos )
	    return "";

	StringBuilder consulta = new StringBuilder();

	consulta.append("select ");
	// Uses the same joins as obtemTopicos and obtemTopico, ordered by the assunto_atividades
	// alias. So row n-1 here and row n-1 in obtemTopico describe the same topic n. The left joins
	// keep the agenda row even without diary entries, giving a null topic and '' content.
	consulta.append("pdp.assunto_atividades as topico, isnull(de.comentarios, '') AS conteudo \n");
	consulta.append("from ly_agenda ag \n");
	consulta.append(" left join ly_diario_eletronico de on \n");
	consulta.append("(de.disciplina = ag.disciplina and \n");
	consulta.append("de.turma = ag.turma and \n");
	consulta.append("de.ano = ag.ano and \n");
	consulta.append("de.semestre = ag.semestre and \n");
	consulta.append("de.agenda = ag.agenda) \n");
	consulta.append("left join ly_plan_didat_pedag_t pdp on \n");
	consulta.append("(pdp.disciplina = de.disciplina and \n");
	consulta.append("pdp.turma = de.turma and \n");
	consulta.append("pdp.ano = de.ano and \n");
	consulta.append("pdp.semestre = de.semestre and \n");
	consulta.append("pdp.aula = de.aula) \n");
	consulta.append("where ag.agenda = :idAgenda \n");
	consulta.append("order by topico");

	Map<String, Object> pars = new HashMap<String, Object>();

	pars.put("idAgenda", idAgenda );

	List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

	if (  !resultado.isEmpty() )
	{
	    // Topic numbers start at 1: topic 2 reads row index 1. A number larger than the row count
	    // gives ''.
	    if( resultado.size() >= topico )
		return resultado.get(topico - 1).getString("conteudo");
	    else
		return "";
	}
	else
	    return ""; 
    }

    /**
     * Obtem o número de tópicos em uma agenda
     * 
     * @param idAgenda
     * 			  ID da agenda
     * @return topicos
     * */
    private int obtemTopicos( Long idAgenda )
    {
	// Counts the diary entries linked to the agenda. count(de.agenda) ignores the null produced by
	// the left join, so an agenda without diary entries gives 0 rather than no row.
	StringBuilder consulta = new StringBuilder();

	consulta.append("select ");
	consulta.append("count(de.agenda) as topicos \n");
	consulta.append("from ly_agenda ag \n");
	consulta.append(" left join ly_diario_eletronico de on \n");
	consulta.append("(de.disciplina = ag.disciplina and \n");
	consulta.append("de.turma = ag.turma and \n");
	consulta.append("de.ano = ag.ano and \n");
	consulta.append("de.semestre = ag.semestre and \n");
	consulta.append("de.agenda = ag.agenda) \n");
	consulta.append("left join ly_plan_didat_pedag_t pdp on \n");
	consulta.append("(pdp.disciplina = de.disciplina and \n");
	consulta.append("pdp.turma = de.turma and \n");
	consulta.append("pdp.ano = de.ano and \n");
	consulta.append("pdp.semestre = de.semestre and \n");
	consulta.append("pdp.aula = de.aula) \n");
	consulta.append("where ag.agenda = :idAgenda");

	Map<String, Object> pars = new HashMap<String, Object>();

	pars.put("idAgenda", idAgenda );

	List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

	if (  !resultado.isEmpty() )
	{
	    // The count is read through getShort and widened to int.
	    return resultado.get(0).getShort("topicos").shortValue();
	}
	else
	    return 0; 
    }


    /**
     * Obtem descricao de um topico específico da agenda
     * 
     * @param idAgenda
     * 			  ID da agenda
     * @param topico
     *            Número do tópico
     * @return String com topico
     * */
    private String obtemTopico( Long idAgenda, int topico )
    {
	// Returns the topic title (assunto_atividades) instead of the content, under the same guard
	// and ordering as obtemConteudoTopico.
	if( topico > topicos )
	    return "";

	StringBuilder consulta = new StringBuilder();

	consulta.append("select ");
	consulta.append("pdp.assunto_atividades as topico \n");
	consulta.append("from ly_agenda ag \n");
	consulta.append(" left join ly_diario_eletronico de on \n");
	consulta.append("(de.disciplina = ag.disciplina and \n");
	consulta.append("de.turma = ag.turma and \n");
	consulta.append("de.ano = ag.ano and \n");
	consulta.append("de.semestre = ag.semestre and \n");
	consulta.append("de.agenda = ag.agenda) \n");
	consulta.append("left join ly_plan_didat_pedag_t pdp on \n");
	consulta.append("(pdp.disciplina = de.disciplina and \n");
	consulta.append("pdp.turma = de.turma and \n");
	consulta.append("pdp.ano = de.ano and \n");
	consulta.append("pdp.semestre = de.semestre and \n");
	consulta.append("pdp.aula = de.aula) \n");
	consulta.append("where ag.agenda = :idAgenda \n");
	consulta.append("order by topico");

	Map<String, Object> pars = new HashMap<String, Object>();

	pars.put("idAgenda", idAgenda );

	List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

	if (  !resultado.isEmpty() )
	{
	    // Same lookup starting at 1: topic 1 reads row index 0.
	    if( resultado.size() >= topico )
		return resultado.get(topico - 1).getString("topico");
	    else
		return "";
	}
	else
	    return "";

    }


    /**
     * Customiza topico.txt a partir de um modelo 
     * 
     * @param idAgenda
     * 			        ID da agenda
     * @param topico
     * 			        número do topico
     * @return bytearray com o conteúdo template customizado
     */
    private byte[] customizaTopico( Long idAgenda , int topico )
    {   
	// Builds the bytes of a topicoN.txt entry: only the topic title, in UTF-8, without Lua
	// escaping because the entry is not a Lua string.
	String retorno = obtemTopico(idAgenda, topico);

	try {
	    return retorno.getBytes("UTF-8");
	} catch (UnsupportedEncodingException e) {
	    return retorno.getBytes();
	}
    }

    /**
     * Customiza textostopicos.lua a partir de um modelo 
     * 
     * @param idAgenda
     * 			        ID da agenda
     * @return bytearray com o conteúdo template customizado
     */
    private byte[] customizaTextosTopico( Long idAgenda )
    {

	// Builds textostopicos.lua from scratch: a module 'textos' with a table topicos holding the
	// keys '1' to '7'. Each key maps to twelve strings: the title followed by eleven wrapped
	// content lines. All seven keys are always written; topics above the agenda's count get empty
	// strings through the guards in the lookup helpers.
	StringBuilder textosbuilder = new StringBuilder();
	String textos[];

	textosbuilder.append("module 'textos'\r\n\r\n");

	//
	// INI Topicos
	//

	textosbuilder.append("topicos = { \r\n");

	// Content is wrapped at maximolinha. The wrapped lines come back already escaped, while the
	// title is escaped here explicitly.
	String descricao = obtemConteudoTopico( idAgenda, 1 );
	textos = pegaLinhas(descricao, this.maximolinha);

	textosbuilder.append("['1'] = {");
	textosbuilder.append("\"");
	textosbuilder.append( escapaLua( obtemTopico( idAgenda, 1 ) ) );
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[0]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[1]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[2]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[3]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[4]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[5]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[6]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[7]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[8]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[9]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[10]);
	// Each entry ends with "}," and a blank line; only the seventh leaves out the comma before the
	// table closes.
	textosbuilder.append("\"},\r\n\r\n");

	// Topics 2 to 7 repeat the same layout, with their own number in the key and in both lookups.
	descricao = obtemConteudoTopico( idAgenda, 2 );
	textos = pegaLinhas(descricao, this.maximolinha);

	textosbuilder.append("['2'] = {");
	textosbuilder.append("\"");
	textosbuilder.append( escapaLua( obtemTopico( idAgenda, 2 ) ) );
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[0]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[1]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[2]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[3]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[4]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[5]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[6]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[7]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[8]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[9]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[10]);
	textosbuilder.append("\"},\r\n\r\n");

	descricao = obtemConteudoTopico( idAgenda, 3 );
	textos = pegaLinhas(descricao, this.maximolinha);

	textosbuilder.append("['3'] = {");
	textosbuilder.append("\"");
	textosbuilder.append( escapaLua( obtemTopico( idAgenda, 3 ) ) );
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[0]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[1]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[2]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[3]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[4]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[5]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[6]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[7]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[8]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[9]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[10]);
	textosbuilder.append("\"},\r\n\r\n");

	descricao = obtemConteudoTopico( idAgenda, 4 );
	textos = pegaLinhas(descricao, this.maximolinha);

	textosbuilder.append("['4'] = {");
	textosbuilder.append("\"");
	textosbuilder.append( escapaLua( obtemTopico( idAgenda, 4 ) ) );
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[0]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[1]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[2]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[3]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[4]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[5]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[6]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[7]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[8]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[9]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[10]);
	textosbuilder.append("\"},\r\n\r\n");

	descricao = obtemConteudoTopico( idAgenda, 5 );
	textos = pegaLinhas(descricao, this.maximolinha);

	textosbuilder.append("['5'] = {");
	textosbuilder.append("\"");
	textosbuilder.append( escapaLua( obtemTopico( idAgenda, 5 ) ) );
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[0]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[1]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[2]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[3]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[4]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[5]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[6]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[7]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[8]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[9]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[10]);
	textosbuilder.append("\"},\r\n\r\n");

	descricao = obtemConteudoTopico( idAgenda, 6 );
	textos = pegaLinhas(descricao, this.maximolinha);

	textosbuilder.append("['6'] = {");
	textosbuilder.append("\"");
	textosbuilder.append( escapaLua( obtemTopico( idAgenda, 6 ) ) );
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[0]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[1]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[2]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[3]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[4]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[5]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[6]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[7]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[8]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[9]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[10]);
	textosbuilder.append("\"},\r\n\r\n");

	descricao = obtemConteudoTopico( idAgenda, 7 );
	textos = pegaLinhas(descricao, this.maximolinha);

	textosbuilder.append("['7'] = {");
	textosbuilder.append("\"");
	textosbuilder.append( escapaLua( obtemTopico( idAgenda, 7 ) ) );
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[0]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[1]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[2]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[3]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[4]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[5]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[6]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[7]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[8]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[9]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("         \"");
	textosbuilder.append(textos[10]);
	// The last entry closes without a trailing comma, then the topicos table itself closes.
	textosbuilder.append("\"}\r\n");
	textosbuilder.append("}\r\n");
	//
	// FIM Topicos
	//

	String retorno = textosbuilder.toString();

	try {
	    return retorno.getBytes("UTF-8");
	} catch (UnsupportedEncodingException e) {
	    return retorno.getBytes();
	}
    }

    /**
     * Customiza textos.lua a partir de um modelo 
     * 
     * @param idAgenda
     * 			        ID da agenda
     * @param httppresenca
     * 			        Endereço para a página de presença
     * @return bytearray com o conteúdo template customizado
     */
    private byte[] customizaTextos( Long idAgenda, String httppresenca )
    {
	// Builds textos.lua from scratch: a module 'textos' whose table tela holds one screen per key.
	// Every screen is a list of exactly eleven strings, padded with "" where the text runs short,
	// so all screens have the same number of lines.
	StringBuilder textosbuilder = new StringBuilder();
	String textos[];
	String httppresencac = httppresenca;


	textosbuilder.append("module 'textos'\r\n\r\n");

	//
	// INI Tela
	//

	textosbuilder.append("tela = { \r\n");
	// The info screen lists the discipline and the teacher, three lines of the wrapped agenda
	// description and the duration. Description text beyond those three lines is not shown.
	textosbuilder.append("['info'] = {\"Disciplina:\",\r\n");
	textosbuilder.append("                 \"");
	textosbuilder.append( escapaLua( this.obtemDisciplina(idAgenda) ) );
	textosbuilder.append("\",\r\n");
	textosbuilder.append("                 \"Docente:\",\r\n");
	textosbuilder.append("                 \"");
	textosbuilder.append( escapaLua( this.obtemDocente(idAgenda) ) );
	textosbuilder.append("\",\r\n");

	String descricao = obtemDescricao( idAgenda );
	textos = pegaLinhas(descricao, this.maximolinha);

	textosbuilder.append("                 \"");
	textosbuilder.append(textos[0]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("                 \"");
	textosbuilder.append(textos[1]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("                 \"");
	textosbuilder.append(textos[2]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("                 \"Dura\u00e7\u00e3o:\",\r\n");
	textosbuilder.append("                 \"");
	// The duration holds only digits and a colon, so it is appended without escaping.
	textosbuilder.append( this.obtemDuracao(idAgenda) );
	textosbuilder.append("\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"\"},\r\n\r\n");

	// Shown when the receiver has no return channel: the presence page address is printed so the
	// student can open it elsewhere.
	textosbuilder.append("['semretorno'] = {\"Caro Aluno\",\r\n");
	textosbuilder.append("                 \"Seu aparelho n\u00e3o possui\",\r\n");
	textosbuilder.append("                 \"canal de retorno!\",\r\n");
	textosbuilder.append("                 \"Voc\u00ea pode confirmar sua presen\u00e7a\",\r\n");
	textosbuilder.append("                 \"atrav\u00e9s do seguinte endere\u00e7o:\",\r\n");

	//
	// Partir httppresencac em linhas de no máximo maximolinha caracteres
	//

	httppresencac += "?agenda=";
	httppresencac += idAgenda.toString();

	textos = pegaLinhas(httppresencac, this.maximolinha);

	textosbuilder.append("                 \"");
	textosbuilder.append(textos[0]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("                 \"");
	textosbuilder.append(textos[1]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("                 \"");
	textosbuilder.append(textos[2]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("                 \"");
	textosbuilder.append(textos[3]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("                 \"");
	textosbuilder.append(textos[4]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("                 \"\"},\r\n\r\n");

	// Fixed screens for the outcomes of confirmaPresenca, each kept at eleven lines with trailing
	// "" entries.
	textosbuilder.append("['semmatricula'] = {\"Caro Aluno\",\r\n");
	textosbuilder.append("                 \"Voc\u00ea n\u00e3o est\u00e1 matriculado\",\r\n");
	textosbuilder.append("                 \"para este curso!\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"Aperte o bot\u00e3o VERDE para\",\r\n");
	textosbuilder.append("                 \"voltar ao menu principal.\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"\"},\r\n\r\n");

	textosbuilder.append("['naoconfere'] = {\"Caro Aluno\",\r\n");
	textosbuilder.append("                 \"Seu Login e/ou Senha n\u00e3o conferem!\",\r\n");
	textosbuilder.append("                 \"para este curso!\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"Aperte o bot\u00e3o VERDE para\",\r\n");
	textosbuilder.append("                 \"e acesse novamente o menu de\",\r\n");
	textosbuilder.append("                 \"Confirmar Presen\u00e7a.\",\r\n");

	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"\"},\r\n\r\n");

	textosbuilder.append("['confirmada'] = {\"Caro Aluno\",\r\n");
	textosbuilder.append("                 \"Sua presen\u00e7a foi confirmada\",\r\n");
	textosbuilder.append("                 \"com sucesso nesta aula.\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"Aperte o bot\u00e3o VERDE para\",\r\n");
	textosbuilder.append("                 \"voltar ao menu principal.\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"\"},\r\n\r\n");

	textosbuilder.append("['japresente'] = {\"Caro Aluno\",\r\n");
	textosbuilder.append("                 \"Sua presen\u00e7a j\u00e1 havia\",\r\n");
	textosbuilder.append("                 \"sido confirmada!\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"Aperte o bot\u00e3o VERDE para\",\r\n");
	textosbuilder.append("                 \"voltar ao menu principal.\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"\",\r\n");
	textosbuilder.append("                 \"\"},\r\n\r\n");

	// Contact screen: e-mail and phone on one line each after their labels, then five lines of the
	// wrapped school address.
	textosbuilder.append("['contato'] = {\"Caro Aluno\",\r\n");
	textosbuilder.append("                 \"Para entrar em contato conosco,\",\r\n");
	textosbuilder.append("                 \"utilize um de nossos canais\",\r\n");
	textosbuilder.append("                 \"de atendimento.\",\r\n");
	textosbuilder.append("                 \"Email:");
	textosbuilder.append(this.obtemEmailEscola(idAgenda));
	textosbuilder.append("\",\r\n");
	textosbuilder.append("                 \"Telefone:");
	textosbuilder.append(this.obtemTelefoneEscola(idAgenda));
	textosbuilder.append("\",\r\n");

	String endereco = this.obtemEnderecoEscola(idAgenda);
	// The '|' markers in the address put street, postal code and city on separate lines when each
	// part fits the width.
	textos = pegaLinhas(endereco, this.maximolinha);

	textosbuilder.append("                 \"");
	textosbuilder.append(textos[0]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("                 \"");
	textosbuilder.append(textos[1]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("                 \"");
	textosbuilder.append(textos[2]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("                 \"");
	textosbuilder.append(textos[3]);
	textosbuilder.append("\",\r\n");
	textosbuilder.append("                 \"");
	textosbuilder.append(textos[4]);
	textosbuilder.append("\"}\r\n");
	textosbuilder.append("}");

	//
	// FIM Tela
	//


	String retorno = textosbuilder.toString();

	try {
	    return retorno.getBytes("UTF-8");
	} catch (UnsupportedEncodingException e) {
	    return retorno.getBytes();
	}
    }

    /**
     * Customiza as mídias com os endereços configurados
     * 
     * @param idAgenda
     * 			        ID da agenda
     * @param idTemplate
     * 			        ID do tempate
     * @return bytearray com o conteúdo template customizado
     */
    @Override
    @Transactional
    public byte[] customizarAplicativo( Long idAgenda, Long idTemplate )
    {
	// This overload reads the four addresses from PropriedadesTVDigital on every call and
	// delegates to the six-argument version.
	return this.customizarAplicativo( idAgenda, idTemplate, PropriedadesTVDigital.get("lyceum.tvdigital.httpinstituicao"), PropriedadesTVDigital.get("lyceum.tvdigital.servletpresenca"), PropriedadesTVDigital.get("lyceum.tvdigital.httppresenca"),
		PropriedadesTVDigital.get("lyceum.tvdigital.dnscanalretorno") );


    }

    /**
     * Customiza as mídias
     * 
     * @param idAgenda
     * 			        ID da agenda
     * @param idTemplate
     * 			        ID do tempate
     * @param httpaddress
     * 			        Endereço web da escola
     * @param servletpresenca
     * 			        Servlet para checar presença
     * @param httppresenca
     * 			        Endereço web para a página de presença
     * @param dnscanalretorno
     * 			        Endereço para confirmar presença
     * @return bytearray com o conteúdo template customizado
     */
    @Override
    @Transactional
    public synchronized byte[] customizarAplicativo( Long idAgenda, Long idTemplate, String httpaddress, String servletpresenca, String httppresenca, String dnscanalretorno )
    {
	// Obter o template do DB
	byte[] template = this.obtemTemplate(idTemplate);

	// Obter o número de tópicos
	this.topicos = this.obtemTopicos(idAgenda);

	// The template lookup and the topic count both run before this check. topicos must be set
	// before any customiza helper runs, because their lookups are guarded by it. The method is
	// synchronized on the service instance, so two generations cannot interleave their writes to
	// this shared field. A missing template returns null without recording a TvAplicativo.
	if ( template == null )
	{
	    return null;
	}

	try {

	    ByteArrayInputStream tempinput = new ByteArrayInputStream(template);
	    // The template is read entry by entry while a new zip is written in memory. Each entry is
	    // either copied unchanged, copied under a new name, replaced by generated content, or left
	    // out.
	    ZipInputStream zis = new ZipInputStream(new BufferedInputStream(tempinput));

	    ByteArrayOutputStream aplicativo = new ByteArrayOutputStream();
	    ZipOutputStream zos = new ZipOutputStream(aplicativo);

	    ZipEntry entry;

	    while((entry = zis.getNextEntry()) != null) {

		String entryname = entry.getName();
		// Each entry name is printed to standard output.
		System.out.println( "Extracting: " + entry.getName() );

		// entryfinal drives the copy step below. Empty means the original bytes are not copied,
		// because the entry was already generated or is dropped. Non-empty is the name under which
		// the original bytes are copied.
		String entryfinal = "";

		// Existem vários arquivos main, um para cada número de tópicos
		if( entryname.contains("main") )
		{
			// Identifica qual main deve ser incluido
			if( entryname.contains("main0.ncl") )
			{
				// The template carries main0.ncl to main7.ncl, one per topic count. Only the one
				// equal to topicos is kept, renamed to main.ncl; the rest are left out. With
				// topicos 3, main3.ncl becomes main.ncl. A count above 7 matches none of them.
				// Matching uses contains, so the names may sit inside folders.
				if( topicos == 0 )
				{
					entryfinal = entryname.replaceAll("main0.ncl","main.ncl");
				}
			}
			else if( entryname.contains("main1.ncl") )
			{
				if( topicos == 1 )
				{
					entryfinal = entryname.replaceAll("main1.ncl","main.ncl");
				}
			}
			else if( entryname.contains("main2.ncl") )
			{
				if( topicos == 2 )
				{
					entryfinal = entryname.replaceAll("main2.ncl","main.ncl");
				}
			}
			else if( entryname.contains("main3.ncl") )
			{
				if( topicos == 3 )
				{
					entryfinal = entryname.replaceAll("main3.ncl","main.ncl");
				}
			}
			else if( entryname.contains("main4.ncl") )
			{
				if( topicos == 4 )
				{
					entryfinal = entryname.replaceAll("main4.ncl","main.ncl");
				}
			}
			else if( entryname.contains("main5.ncl") )
			{
				if( topicos == 5 )
				{
					entryfinal = entryname.replaceAll("main5.ncl","main.ncl");
				}
			}
			else if( entryname.contains("main6.ncl") )
			{
				if( topicos == 6 )
				{
					entryfinal = entryname.replaceAll("main6.ncl","main.ncl");
				}
			}
			else if( entryname.contains("main7.ncl") )
			{
				if( topicos == 7 )
				{
					entryfinal = entryname.replaceAll("main7.ncl","main.ncl");
				}
			}
			// Verifica se não é vídeo
			else if( !entryname.contains("mainvideo.ncl") )
			{
				// Other names containing "main" are copied unchanged, except mainvideo.ncl, which
				// is always dropped.
				entryfinal = entryname;
			}
		}
		else if( entryname.contains("endereco.lua") )
		{
		    // endereco.lua is replaced by generated content. entryfinal stays empty, so the
		    // template's version is skipped.
		    zos.putNextEntry( new ZipEntry(entryname) );
		    zos.write( customizaEndereco( idAgenda, servletpresenca, dnscanalretorno ) );

		}
		else if( entryname.contains("textos.lua") )
		{
		    zos.putNextEntry( new ZipEntry(entryname) );
		    // textos.lua is regenerated with the presence page address.
		    zos.write( customizaTextos( idAgenda, httppresenca ) );

		}
		else if( entryname.contains("topico") )
		{
		    // Verifica os tópicos
		    if( entryname.contains("topico1.txt") && topicos > 0 )
		    {
			// topicoN.txt is written only when N is within the topic count. With topicos 2,
			// topico1.txt and topico2.txt receive the titles, while topico3.txt to topico7.txt
			// fall through to the last test and are dropped because their names contain "txt".
			zos.putNextEntry( new ZipEntry(entryname) );
			zos.write( customizaTopico( idAgenda, 1 ) );
		    }
		    else if( entryname.contains("topico2.txt") && topicos > 1 )
		    {
			zos.putNextEntry( new ZipEntry(entryname) );
			zos.write( customizaTopico( idAgenda, 2 ) );
		    }
		    else if( entryname.contains("topico3.txt") && topicos > 2 )
		    {
			zos.putNextEntry( new ZipEntry(entryname) );
			zos.write( customizaTopico( idAgenda, 3 ) );
		    }
		    else if( entryname.contains("topico4.txt") && topicos > 3 )
		    {
			zos.putNextEntry( new ZipEntry(entryname) );
			zos.write( customizaTopico( idAgenda, 4 ) );
		    }
		    else if( entryname.contains("topico5.txt") && topicos > 4 )
		    {
			zos.putNextEntry( new ZipEntry(entryname) );
			zos.write( customizaTopico( idAgenda, 5 ) );
		    }
		    else if( entryname.contains("topico6.txt") && topicos > 5 )
		    {
			zos.putNextEntry( new ZipEntry(entryname) );
			zos.write( customizaTopico( idAgenda, 6 ) );
		    }
		    else if( entryname.contains("topico7.txt") && topicos > 6 )
		    {
			zos.putNextEntry( new ZipEntry(entryname) );
			zos.write( customizaTopico( idAgenda, 7 ) );
		    }
		    else if( entryname.contains("textostopicos.lua") )
		    {
			zos.putNextEntry( new ZipEntry(entryname) );
			// textostopicos.lua is always regenerated, with blank entries for topics beyond the
			// count.
			zos.write( customizaTextosTopico( idAgenda ) );

		    }	
		    else if ( !entryname.contains("txt") )
			entryfinal = entryname;
		}
		else
		    entryfinal = entryname;

		if( entryfinal.length() > 0 )
		{
		    zos.putNextEntry( new ZipEntry(entryfinal) );
		    // Copies the current entry's data in 1000-byte chunks; read returns -1 at the end of
		    // this entry, not at the end of the whole archive.
		    byte [] buf = new byte[1000];
		    int len;
		    while ((len = zis.read(buf, 0, 1000)) != -1) {
			zos.write(buf, 0, len); 
		    }
		}

		// Closes whichever entry this iteration opened before moving to the next one.
		zos.closeEntry();
	    }

	    // Closing the ZipOutputStream writes the zip's central directory, so it must happen before
	    // toByteArray. Closing the byte array stream does not affect its contents.
	    zis.close();
	    zos.close();
	    aplicativo.close();

	    //Grava o aplicativo no BD
	    TvAplicativo tvaplicativo = new TvAplicativo();

	    // One TvAplicativo row per generation links the agenda, the template entity and the
	    // current date-time. The flush sends the insert to the database before the bytes are
	    // returned.
	    TvTemplate tvtemplate = repositorio.buscarPorId(idTemplate, TvTemplate.class);

	    tvaplicativo.setAgenda( idAgenda );
	    tvaplicativo.setTvTemplate( tvtemplate );
	    tvaplicativo.setData( servicodata.getDataHoraCorrenteDate() );
	    repositorio.inserir(tvaplicativo);

	    repositorio.flush();

	    return aplicativo.toByteArray();
	}
	catch ( Exception e )
	{
	    // Any failure, whether in zip handling or in the database, is printed and then rethrown
	    // wrapped in a RuntimeException.
	    e.printStackTrace();
	    throw new RuntimeException( e );
	}
    }

    /**
     * Lista as disciplinas que possuam aulas não presenciais
     */
    @Override
    public List<DataMap> listarDisciplinasFiltro( Short ano, Byte periodo ) 
    {
	StringBuilder queryDisciplinasFiltro = new StringBuilder();

	// Distinct disciplines of classes that are open ('Aberta') in the given year and semester and
	// whose presence level is one of the two listed non-presential values, sorted by name. The
	// left join keeps classes whose discipline row is missing, with '' as name and code.
	queryDisciplinasFiltro.append( "select distinct isnull(di.nome_compl, '') as nomeDisciplina, " );
	queryDisciplinasFiltro.append( "isnull(di.disciplina, '') as codDisciplina " );
	queryDisciplinasFiltro.append( "from ly_turma tu " );
	queryDisciplinasFiltro.append( "left join ly_disciplina di on " );
	queryDisciplinasFiltro.append( "(di.disciplina = tu.disciplina) " );
	queryDisciplinasFiltro.append( "where tu.ano = :ano and tu.semestre = :periodo and sit_turma = 'Aberta' " );
	queryDisciplinasFiltro.append( "and nivel_presenca in ('N\u00e3o Presencial', 'Semipresencial') order by nomeDisciplina" );

	Map<String, Object> params = new HashMap<String, Object>();

	params.put("ano", ano );
	params.put("periodo", periodo );

	List<DataMap> disciplinasFiltro = repositorio.buscarSqlMap(queryDisciplinasFiltro.toString(), params);

	// A null result is treated as a query failure; an empty list is returned as it is.
	if( disciplinasFiltro == null )
	{
	    throw new LyceumInternalException( Mensagem.get( "lyceum.bd.erro.na.consulta" ) );
	}

	return disciplinasFiltro;
    }

    /**
     * Lista as turmas de acordo com a disciplina
     */
    @Override
    public List<DataMap> listarCodTurmasFiltro( Short ano, Byte periodo, String codDisciplina) 
    {
	StringBuilder queryFiltro = new StringBuilder();

	// Class codes of the chosen discipline, under the same open-class and presence-level filters
	// as the discipline list.
	queryFiltro.append( "select distinct tu.turma as codTurma from ly_turma tu " );
	queryFiltro.append( "where tu.ano = :ano and tu.semestre = :periodo and tu.disciplina = :codDisciplina " );
	queryFiltro.append( "and sit_turma = 'Aberta' and nivel_presenca in ('N\u00e3o Presencial', 'Semipresencial')" );
	queryFiltro.append( " order by codTurma" );

	Map<String, Object> params = new HashMap<String, Object>();

	params.put("ano", ano );
	params.put("periodo", periodo );
	params.put("codDisciplina", codDisciplina );

	List<DataMap> turmaFiltro = repositorio.buscarSqlMap(queryFiltro.toString(), params);

	if( turmaFiltro == null )
	{
	    throw new LyceumInternalException( Mensagem.get( "lyceum.bd.erro.na.consulta" ) );
	}

	return turmaFiltro;
    }

    /**
     * Lista as agendas de acordo com a turma, disciplina, ano e período
     */
    @Override
    public List<DataMap> listarAgendas( Short ano, Byte periodo, String codDisciplina, String codTurma ) 
    {
	StringBuilder queryFiltro = new StringBuilder();

	// Agendas of one class and discipline in the given period, ordered by id. Null descriptions
	// become '' and null minutes become 0, and the left join keeps agendas without a teacher.
	queryFiltro.append("select ag.agenda as idAgenda, \n");
	queryFiltro.append("ag.data as data, \n");
	queryFiltro.append("isnull(ag.descricao, '') as descricao, \n");
	queryFiltro.append("isnull(ag.minutos, 0) as minutos, \n");
	queryFiltro.append("isnull(d.nome_compl, '') as docente \n");
	queryFiltro.append("from ly_agenda ag left join ly_docente d on \n");
	queryFiltro.append("(d.num_func = ag.num_func) \n");
	queryFiltro.append("where ag.ano = :ano and ag.semestre = :periodo and ag.disciplina = :codDisciplina and ag.turma = :codTurma order by idAgenda ");

	Map<String, Object> params = new HashMap<String, Object>();

	params.put("ano", ano );
	params.put("periodo", periodo );
	params.put("codDisciplina", codDisciplina );
	params.put("codTurma", codTurma );

	List<DataMap> agendaFiltro = repositorio.buscarSqlMap(queryFiltro.toString(), params);

	// Same null-result rule as the other list queries.
	if( agendaFiltro == null )
	{
	    throw new LyceumInternalException( Mensagem.get( "lyceum.bd.erro.na.consulta" ) );
	}

	return agendaFiltro;
    }

    /**
     * Obtem a agenda pelo ID
     */
    public DataMap obtemAgenda( Long idAgenda )
    {
	// Unlike the private lookups, which fall back to '', this method raises a
	// LyceumInternalException with the query-error message when the agenda is missing.
	StringBuilder consulta = new StringBuilder();

	consulta.append("select ");
	consulta.append("ag.agenda as idAgenda, \n");
	consulta.append("ag.ano as ano, \n");
	consulta.append("ag.semestre as semestre, \n");
	consulta.append("ag.turma as turma, \n");
	consulta.append("ag.disciplina as disciplina \n");
	consulta.append("from ly_agenda ag \n");
	consulta.append("where ag.agenda = :idAgenda ");

	Map<String, Object> params = new HashMap<String, Object>();

	params.put("idAgenda", idAgenda );

	List<DataMap> agendaFiltro = repositorio.buscarSqlMap(consulta.toString(), params);

	if( agendaFiltro == null || agendaFiltro.isEmpty() )
	{
	    throw new LyceumInternalException( Mensagem.get( "lyceum.bd.erro.na.consulta" ) );
	}

	return agendaFiltro.get(0);
    }

    /**
     * Lista os templates cadastrados
     */
    @Override
    public List<DataMap> listarTemplates()
    {
	// Template ids and descriptions, sorted by description, from which the idTemplate passed to
	// obtemAplicativo is chosen.
	StringBuilder consulta = new StringBuilder();

	consulta.append("SELECT \n");
	consulta.append("t.tvTemplateId as templateId, t.descricao as descTemplate FROM \n");
	consulta.append("TvTemplate t \n");
	consulta.append("ORDER BY descricao ");

	List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString());

	if( resultado == null  )
	{
	    throw new LyceumInternalException( Mensagem.get( "lyceum.bd.erro.na.consulta" ) );
	}

	return resultado;
    }

    /**
     * Alterar a senha do aluno
     * 
     * @param idAluno
     * 			        Código RU
     * @param senhaNova
     *                      Senha nova
     * @param senhaAntiga
     *                      Senha antiga
     * @return <SENHAINVALIDA>, <ANTIGAINVALIDA> ou <OK>
     */
    @Override
    @Transactional
    public String alterarSenha( String idAluno, String senhaNova, String senhaAntiga )
    {
	// The new password must parse as a positive long and is stored as that number's text, so
	// "0123" is stored as "123" and "+5" as "5". validaAluno compares strings exactly, so the
	// student must then type the stored form. Non-numeric, zero or negative input returns
	// <SENHAINVALIDA> before any query runs.
	Long senhaNovaL = 0L;

	try {
	    senhaNovaL = Long.parseLong(senhaNova);
	} catch (NumberFormatException e) {
	    return "<SENHAINVALIDA>";
	}

	if( senhaNovaL <=0 )
	    return "<SENHAINVALIDA>";

	StringBuilder consulta = new StringBuilder();
	consulta.append("SELECT \n");
	consulta.append("s.tvSenhaId as id ");
	consulta.append("FROM \n");
	consulta.append("TvSenha s \n");
	consulta.append("WHERE \n");
	consulta.append("s.aluno = :idAluno");

	Map<String, Object> pars = new HashMap<String, Object>();

	pars.put("idAluno", idAluno);

	List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), pars);

	// An existing row is changed only when its stored password equals senhaAntiga, and only the
	// first matching row is used. With no row, a new one is created and senhaAntiga is not
	// checked.
	if ( resultado != null && !resultado.isEmpty() )
	{
	    TvSenha tvsenha = repositorio.buscarPorId(resultado.get(0).getLong("id"), TvSenha.class);

	    if( !tvsenha.getSenha().equals(senhaAntiga) )
		return "<ANTIGAINVALIDA>";

	    tvsenha.setSenha( senhaNovaL.toString() );

	    repositorio.alterar(tvsenha);

	    repositorio.flush();
	}
	else
	{
	    TvSenha tvsenha = new TvSenha();

	    tvsenha.setAluno( idAluno );
	    tvsenha.setData( servicodata.getDataHoraCorrenteDate() );
	    tvsenha.setSenha( senhaNovaL.toString() );

	    repositorio.inserir(tvsenha);

	    repositorio.flush();

	}	
	return "<OK>";
    }

    /**
     * Cadastra templates no BD
     * @param novoTemplate 
     *          O template/aplicativo
     * @param descricao
     *          A descrição do template
     */
    @Override
    @Transactional
    public void cadastraTemplate(byte [] novoTemplate, String descricao)
    {
	// Templates are keyed by description. An existing description gets its zip and date replaced
	// under the same id; otherwise a new row is inserted.
	StringBuilder consulta = new StringBuilder();
	consulta.append("SELECT \n");
	consulta.append("t.tvTemplateId as id ");
	consulta.append("FROM \n");
	consulta.append("TvTemplate t \n");
	consulta.append("WHERE \n");
	consulta.append("t.descricao = :descricao ");

	Map<String, Object> pars = new HashMap<String, Object>();

	pars.put("descricao", descricao);

	List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), pars);

	if ( resultado != null && !resultado.isEmpty() )
	{
	    // The found id is loaded as an entity, so the new zip and date are applied through
	    // repositorio.alterar.
	    TvTemplate tvtemplate = repositorio.buscarPorId(resultado.get(0).getLong("id"), TvTemplate.class);

	    tvtemplate.setTemplatezip( novoTemplate );
	    tvtemplate.setData( servicodata.getDataHoraCorrenteDate() );

	    repositorio.alterar(tvtemplate);

	    repositorio.flush();
	}
	else
	{
	    TvTemplate tvtemplate = new TvTemplate();

	    tvtemplate.setTemplatezip( novoTemplate );
	    tvtemplate.setDescricao( descricao );
	    tvtemplate.setData( servicodata.getDataHoraCorrenteDate() );

	    repositorio.inserir(tvtemplate);

	    repositorio.flush();
	}	  
    }

    /**
     * Gera a mídia associada a uma agenda por download
     * 
     * @param idAgenda
     * 			        ID da agenda
     * @param idTemplate
     * 			        ID do tempate
     * 
     * @return DataMap com campos:
     *         fileName    - o nome do arquivo
     *         contentType - 'application/zip'
     *         data        - o array de bytes do conteúdo do arquivo
     */
    @Override
    public DataMap obtemAplicativo( Long idAgenda, Long idTemplate )
    {
	// The agenda is loaded before the template check, so an unknown agenda raises the query error
	// even when idTemplate is null.
	DataMap arquivo = new DataMap();

	DataMap agenda = obtemAgenda(idAgenda);

	// The file name is the semester padded to two digits, the year padded to four, then class,
	// discipline and agenda id joined by underscores. Semester 2, class T1, discipline D9 and
	// agenda 42 give 02, then the year, then _T1_D9_42.zip.
	String nomearq = String.format("%02d%04d_%s_%s_%d.zip", agenda.getByte("semestre"), agenda.getShort("ano"), agenda.get("turma"), agenda.get("disciplina"), idAgenda); 

	if( idTemplate == null )
	{
	    throw new LyceumException( Mensagem.get("tvdigital.template.seleciona") );
	}

	// Generation goes through the overload that reads the addresses from properties. A null
	// template leaves data null, while the file name and content type are still set.
	arquivo.put("data", this.customizarAplicativo( idAgenda, idTemplate ) );
	arquivo.put("fileName", nomearq);
	arquivo.put("contentType", "application/zip"); 


	return arquivo;
    }
}
