/*
 * Stores and reads a graduate student's completion work: the work record, its uploaded file, its
 * linked research areas and its sponsors, plus read-only defence, examining-board, funding and
 * receipt data. Reads are HQL/JPQL or native SQL queries keyed by the student code and returned as
 * DataMap rows. Writes go through Repositorio, and a private valida* method runs before each
 * insert, update or removal. Area and sponsor checks compare against the student's current rows
 * from PosGraduacaoON and against the "Grande Área" lookup table from ServicoTabelaItem. Call
 * order matters: the work record can be inserted only once the student has at least one area, and
 * a file upload needs that work record to exist first.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.rn.ServicoTabelaItem;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.AreaTrabalhoConclusao;
import techne.lyceum.nucleo.modelo.ArquivoTemporario;
import techne.lyceum.nucleo.modelo.ImagemTrabalhoConclusao;
import techne.lyceum.nucleo.modelo.Patrocinadores;
import techne.lyceum.nucleo.modelo.TrabalhoConclusao;
import techne.lyceum.nucleo.rn.servicos.PosGraduacaoON;
import techne.lyceum.nucleo.tabela.Ly_area_trab_concl;
import techne.lyceum.nucleo.tabela.Ly_dados_trab_concl;
import techne.lyceum.nucleo.tabela.Ly_patrocinadores;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoTrabalhoConclusao")
public class ServicoTrabalhoConclusaoImpl implements ServicoTrabalhoConclusao {

	/**
	 * Handles every insert, update, remove, lookup by id and query in this service, both native
	 * SQL and JPQL.
	 */
	private Repositorio repositorio;
	/**
	 * Supplies the lookup tables, and "Grande Área" in particular, which both the area validations
	 * and listarGrandesAreas read.
	 */
	private ServicoTabelaItem servicoTabelaItem;
	/**
	 * Provides the student's current area and sponsor rows that the duplicate and minimum-count
	 * checks compare against.
	 */
	private PosGraduacaoON posGraduacao;
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoTabelaItem(ServicoTabelaItem servicoTabelaItem) {
		this.servicoTabelaItem = servicoTabelaItem;
	}
	
	@Autowired
	public void setPosGraduacaoON(PosGraduacaoON posGraduacaoON) {
		this.posGraduacao = posGraduacaoON;
	}
	
	/**
	 * Stores one file per student, using the student code as the key for both the work record and
	 * the file. A second upload replaces the first rather than adding a row. The stored size is
	 * the byte-array length and the date is the current time.
	 */
	@Override
	@Transactional
	public void cadastrarArquivoTrabalho(String idAluno, String tituloArquivo, String nomeArquivo, String tipoArquivo, byte[] trabalho)  {
		if (idAluno==null) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código do Aluno"));
		}
		
		// The work record has to exist already, so cadastrarTrabalhoConclusao must run before any
		// upload.
		TrabalhoConclusao dados = (TrabalhoConclusao)repositorio.buscarPorId(idAluno, TrabalhoConclusao.class);
		if (dados == null) {
			throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.dados.trabalho.nao.cadastrados"));
		}
		
		ImagemTrabalhoConclusao nova = new ImagemTrabalhoConclusao(dados,nomeArquivo,new Long(trabalho.length),
				tipoArquivo,trabalho,Calendar.getInstance().getTime(),tituloArquivo);
		nova.setAluno(idAluno);
		
		// The existing file is looked up by the same student code, and alterar then overwrites it
		// with the new instance.
		ImagemTrabalhoConclusao existente =(ImagemTrabalhoConclusao)repositorio.buscarPorId(idAluno, ImagemTrabalhoConclusao.class);
		if (existente==null) {
			repositorio.inserir(nova);	
		} else {
			repositorio.alterar(existente,nova);	
		}
	}
	
	/**
	 * Lists the student's funding benefits, joining each BeneficioAluno through its quota to the
	 * agency program and benefit type. The start and end of each benefit come back as separate
	 * month and year columns.
	 */
	@Override
	public List<DataMap> listarFinanciadores(String idAluno) {
		if (idAluno==null) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código do Aluno"));
		}
		StringBuilder consultaHQL=new StringBuilder(
				"SELECT a.codAluno as codAluno, "+
				" ag.id.agencia as agencia, "+
													" ag.id.programa as programa, "+
													" tb.tipoBeneficio as codTipoBeneficio, "+ 
													" tb.descricao as tipo, "+ 
													" ba.mesInicio as mesInicio, "+ 
													" ba.anoInicio as anoInicio, "+ 
													" ba.mesFim as mesFim, "+ 
													" ba.anoFim as anoFim"+ 
				" FROM "+
				" BeneficioAluno ba "+
				" join ba.aluno a "+
				" join ba.cotasPrograma co "+
				" join co.agenciaPrograma ag "+
				" join co.tipoBeneficio tb "+
				" WHERE a.codAluno = :aluno ");
		
		Map<String,Object> pars=new HashMap<String,Object>();

		// The student code is bound as a named parameter and never concatenated into the query
		// text.
		pars.put("aluno",idAluno);
		
		consultaHQL.append(" ORDER BY a.codAluno ");

		List<DataMap> resultado = repositorio.buscarJPQLMap(consultaHQL.toString(), pars);

		return resultado;
	}
	
	/**
	 * Returns the examining-board members of one defence, highest BANCADEFESA first, with each
	 * docente's full name, level, grade, approval flag and notes. Both arguments are required.
	 */
	@Override
	public List<DataMap> listarBancaDefesa(String codDefesa, String idAluno) {
		if (idAluno==null) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código do Aluno"));
		}
		if (codDefesa==null) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Defesa do Aluno"));
		}
			
		Map<String,Object> pars=new HashMap<String,Object>();
		pars.put("aluno", idAluno);
		pars.put("codDefesa", codDefesa);
		
		// The join to LY_DADOS_DEFESA matches on ALUNO only. A student with several defence rows
		// would repeat each board row, and DISTINCT folds those repeats back into one.
		StringBuilder consulta = new StringBuilder(" SELECT DISTINCT LY_BANCA_DEFESA.BANCADEFESA as ordem, LY_DOCENTE.NOME_COMPL as nomeDocente, "+
													" LY_BANCA_DEFESA.NIVEL as nivelBanca, LY_BANCA_DEFESA.NOTA as notaDada, "+ 
													" LY_BANCA_DEFESA.APROVADO as docenteAprovou, "+ 
													" LY_BANCA_DEFESA.OBS as observacao"+
													" FROM LY_BANCA_DEFESA INNER JOIN LY_DOCENTE ON LY_BANCA_DEFESA.NUM_FUNC = LY_DOCENTE.NUM_FUNC "+ 
													" INNER JOIN LY_DADOS_DEFESA ON LY_BANCA_DEFESA.ALUNO =  LY_DADOS_DEFESA.ALUNO "+
													" WHERE (LY_BANCA_DEFESA.defesa = :codDefesa and LY_BANCA_DEFESA.ALUNO = :aluno) "+ 
													" ORDER BY LY_BANCA_DEFESA.BANCADEFESA DESC");
		
		List<DataMap> resultadoConsulta=repositorio.buscarSqlMap(consulta.toString(), pars);
		
		return resultadoConsulta;
	}
	
	/**
	 * Lists all of the student's defences, highest DEFESA code first, joined to their research
	 * area and line descriptions. Only defences whose area and line both exist in those tables are
	 * returned, because the joins are inner joins.
	 */
	@Override
	public List<DataMap> listarDadosDefesa(String idAluno) {
		if (idAluno==null) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código do Aluno"));
		}
		Map<String,Object> pars=new HashMap<String,Object>();
		pars.put("aluno", idAluno);
		
		StringBuilder consulta = new StringBuilder(" SELECT LY_DADOS_DEFESA.DEFESA as ordem,  LY_Area_Pesquisa.Descricao AS descricao, "+ 
													  " LY_Linha_Pesquisa.Descricao AS descLinhaPesquisa,  LY_DADOS_DEFESA.TITULO_TESE tituloTese, "+
													  " LY_DADOS_DEFESA.DATA_DEFESA dataDefesa,  LY_DADOS_DEFESA.HORA_INI_DEF dataHoraInicioDefesa, "+ 
											    	  " LY_DADOS_DEFESA.HORA_FIM_DEF dataHoraFimDefesa,  LY_DADOS_DEFESA.APROVADO aprovado, "+	 
											    	  " LY_DADOS_DEFESA.TITULO_OBTIDO tituloObtido,  LY_DADOS_DEFESA.DATA_HOMOL dataHomologacao, "+ 
										  		 	  " LY_DADOS_DEFESA.CONCEITO conceito,  LY_DADOS_DEFESA.MENCAO mencao, "+	 
										  		 	  " LY_DADOS_DEFESA.ENTREGA_TEXTO entregouTexto,  LY_DADOS_DEFESA.OBS as observacao, "+ 
										  		 	  " LY_DADOS_DEFESA.RESUMO as resumoApresentacao,  LY_DADOS_DEFESA.PROTOCOLO as dataProtocolacaoDefesa, "+ 
										  		 	  " LY_DADOS_DEFESA.DEFESA as codDefesa,  " +
										  		 	  " LY_DADOS_DEFESA.FACULDADE as nomeComp,  " +
										  		 	  " LY_DADOS_DEFESA.DEPENDENCIA as salaDefesa " +
										  		 	  " FROM LY_DADOS_DEFESA INNER JOIN LY_Area_Pesquisa ON LY_DADOS_DEFESA.Area_Pesquisa = LY_Area_Pesquisa.Area_Pesquisa "+ 
										  		      " INNER JOIN LY_Linha_Pesquisa ON LY_DADOS_DEFESA.Area_Pesquisa = LY_Linha_Pesquisa.Area_Pesquisa AND  "+
										  		      " LY_DADOS_DEFESA.LINHA_PESQUISA = LY_Linha_Pesquisa.Linha_Pesquisa AND  "+ 
										  		      " LY_Area_Pesquisa.Area_Pesquisa = LY_Linha_Pesquisa.Area_Pesquisa "+ 
													  " WHERE LY_DADOS_DEFESA.ALUNO = :aluno ");
		
		consulta.append(" ORDER BY LY_DADOS_DEFESA.DEFESA DESC");
		
		List<DataMap> resultadoConsulta=repositorio.buscarSqlMap(consulta.toString(), pars);
		// Each row gains two display strings, horaInicioDefesa and horaFimDefesa, formatted as
		// hour and minute from the stored date-time columns. A null column gives a null string and
		// is never passed to the formatter.
		for(DataMap dataMap : resultadoConsulta){
			Date horaInicioDefesa = dataMap.getDate("dataHoraInicioDefesa");
			dataMap.put("horaInicioDefesa", dataMap.get("dataHoraInicioDefesa")!=null ? Formatador.obterDataFormatada(horaInicioDefesa, Formatador.FormatDateEnum.HoraMinuto):null);
			Date horaFimDefesa = dataMap.getDate("dataHoraFimDefesa");
			dataMap.put("horaFimDefesa", dataMap.get("dataHoraFimDefesa")!=null ? Formatador.obterDataFormatada(horaFimDefesa, Formatador.FormatDateEnum.HoraMinuto):null);
		}
		
		return resultadoConsulta;
	}

	/**
	 * Reads the abstract of one defence through the Defesa entity. No argument check happens here,
	 * so nulls go straight to the query as parameter values.
	 */
	@Override
	public List<DataMap> listarResumoDefesa(String codAluno, Short codDefesa) {
		StringBuilder consultaHQL=new StringBuilder(
				"SELECT d.resumo as resumo "+ 
													" FROM "+ 
													"  Defesa d "+ 
													" join  d.aluno a "+
													" WHERE "+ 
													" d.id.defesa = :defesa"+
													" AND "+
													" a.codAluno = :aluno ");
		Map<String,Object> pars=new HashMap<String,Object>();
		pars.put("aluno",codAluno);
		pars.put("defesa",codDefesa);
		
		List<DataMap> resultado=repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
		
		return resultado;
	}

	/**
	 * This and the three lookups below return one named table from ServicoTabelaItem as DataMap
	 * rows, always passing null as the second argument.
	 */
	@Override
	public List<DataMap> listarGrandesAreas() {
		return servicoTabelaItem.buscarTabelaItemMap("Grande Área", null);
	}

	@Override
	public List<DataMap> listarVinculoEmpregaticio() {
		return servicoTabelaItem.buscarTabelaItemMap("VínculoEmpregatício", null);
	}

	@Override
	public List<DataMap> listarExpectativaAtuacao() {
		return servicoTabelaItem.buscarTabelaItemMap("ExpectativaAtuação", null);
	}

	@Override
	public List<DataMap> listarTipoEmpresa() {
		return servicoTabelaItem.buscarTabelaItemMap("TipoEmpresa", null);
	}

	/**
	 * Reads the student's single work row under the aliases the screens use. EXPEC_ATUACAO,
	 * VINC_EMPREGATICIO and TIPO_EMPRESA each appear twice, once as the code and once under a
	 * ...Descr alias, and both aliases carry the same raw column value.
	 */
	@Override
	public DataMap obterTrabalhoDeConclusao(String idAluno) {

		Validacoes.validarCampoObrigatorio(idAluno, "Código do Aluno");
		
		StringBuilder consultaSQL = new StringBuilder("SELECT  "
				+ "t.DATA_ACEITE as dataAceite, "
				+ "       t.NUMERO_PROTOCOLO as numeroProtocolo, "
				+ "       t.PROJETO as projeto, "
				+ "       t.EXIGE_CONTRATO as exigeContrato, "
				+ "       t.REF_BIBLIO_VOL as refBiblioVol, "
				+ "       t.RESP_PROJETO as respProjeto, "
				+ "       t.OUTRO as outro, "
				+ "       t.RESUMO as resumo, "
				+ "       t.PALAVRAS_CHAVE as palavrasChave, "
				+ "       t.EXPEC_ATUACAO as expecAtuacaoDescr, "
				+ "       t.EXPEC_ATUACAO as expecAtuacao, "
				+ "       t.VINC_EMPREGATICIO as vincEmpregaticio, "
				+ "       t.TIPO_EMPRESA as tipoEmpresa, "
				+ "       t.DIVULG_AUTORIZADA as divulgAutorizada, "
				+ "       t.DATA_ENTREGA as dataEntrega, "
				+ "       t.AREA_IGUAL as areaIgual, "
				+ "       t.ALUNO as codigoAluno, "
				+ "       t.VINC_EMPREGATICIO as vincEmpregaticioDescr, "
				+ "       t.EXIGE_NAO_DIVULGA as exigeNaoDivulga, "
				+ "       t.JUSTIFICATIVA as justificativa, "
				+ "       t.REF_BIBLIO_PAGS as refBiblioPags, "
				+ "       t.TIPO_EMPRESA as tipoEmpresaDescr "
				+ "FROM    LY_DADOS_TRAB_CONCL t "
				+ "WHERE   t.ALUNO = :codAluno ");
		
		Map<String,Object> parametrosConsulta = new HashMap<String,Object>();

		parametrosConsulta.put("codAluno", idAluno);
		
		// Expects at most one row per student code.
		DataMap trabalhoDeConclusao = repositorio.buscaResultadoUnicoSql(consultaSQL.toString(), parametrosConsulta);
		
		return trabalhoDeConclusao;
	}

	/**
	 * Links a research area code to a student. It requires codAluno in the map, and the area code
	 * is then checked by validaAreasDeTrabalhoConclusao before the insert.
	 */
	@Override
	@Transactional(propagation=Propagation.REQUIRED)
	public void associarAreaDeTrabalhoConclusao(DataMap m) {
		
		if (Validacoes.ehNullOuVazio(m.get("codAluno"))) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código da Área"));
		}
		
		// Only the student code is set on this Aluno. It serves as a key reference for the new
		// area row and is never loaded.
		Aluno a = new Aluno();
		a.setCodAluno((String)m.get("codAluno"));
		AreaTrabalhoConclusao areaTrabConcl = new AreaTrabalhoConclusao(a,(String)m.get("areaTrab"));
		this.validaAreasDeTrabalhoConclusao(areaTrabConcl,TipoValidacao.insercao);
		repositorio.inserir(areaTrabConcl);		
	}

	/**
	 * Inserts a new work record from the map and takes the student code from "codigoAluno". It
	 * assigns a protocol number from the Get_numero stored procedure after validation passes.
	 */
	@Override
	@Transactional(propagation=Propagation.REQUIRED)
	public void cadastrarTrabalhoConclusao(DataMap map) {
		TrabalhoConclusao trabalho = new TrabalhoConclusao();
		trabalho = ConversorMapEntidade.mapParaEntidade(map, trabalho);
		Aluno a = new Aluno();
		a.setCodAluno((String)map.get("codigoAluno"));
		trabalho.setAluno(a);
		trabalho.setCodigoAluno(a.getCodAluno());
		// Validation runs before the number is drawn, so a rejected record never consumes a
		// protocol number.
		validaTrabalhoConclusao(trabalho,TipoValidacao.insercao);
		// Asks the procedure for the next "Protocolo" number with base "0" and reads it back from
		// p_lastnum. For example, a returned 57 becomes protocol 57L, and a null result stores 0L.
		Get_numero.Params pars = new Get_numero.Params();
		pars.setP_tipo("Protocolo");
		pars.setP_base("0");
		Get_numero.execute(repositorio, pars);
		BigDecimal numProtocolo = pars.getP_lastnum();
		if (numProtocolo != null) {
			trabalho.setNumeroProtocolo(numProtocolo.longValue());
		} else {
			trabalho.setNumeroProtocolo(0L);	
		}
		repositorio.inserir(trabalho);
	}
	
	/**
	 * Updates the work record from the map. Validation requires the same mandatory fields as an
	 * insert, at least one linked area and an existing row for the student.
	 */
	@Override
	@Transactional
	public void alterarTrabalhoConclusao(DataMap map) {
		TrabalhoConclusao trabalho = new TrabalhoConclusao();
		trabalho = ConversorMapEntidade.mapParaEntidade(map, trabalho);
		Aluno a = new Aluno();
		a.setCodAluno((String)map.get("codigoAluno"));
		trabalho.setAluno(a);
		trabalho.setCodigoAluno(a.getCodAluno());
		// No protocol number is drawn here, so numeroProtocolo keeps whatever value the map
		// carried.
		validaTrabalhoConclusao(trabalho,TipoValidacao.atualizacao);
		repositorio.alterar(trabalho);		
	}

	/**
	 * Adds a sponsor built from nomePatrocinador and duracaoEmMeses for the student in codAluno.
	 * The name must not duplicate, ignoring case, any sponsor the student already has.
	 */
	@Override
	@Transactional(propagation=Propagation.REQUIRED)
	public void cadastrarPatrocinador(DataMap map) {
		Aluno a = new Aluno();
		a.setCodAluno((String)map.get("codAluno"));
		Patrocinadores patrocinador = new Patrocinadores(a,map.getString("nomePatrocinador"),map.getShort("duracaoEmMeses"));
		this.validaPatrocinador(patrocinador,TipoValidacao.insercao);
		repositorio.inserir(patrocinador);		
	}

	/**
	 * Rebuilds the sponsor from the map with its key "chave" and saves it over the stored row. A
	 * missing key is rejected before anything else is read.
	 */
	@Override
	@Transactional
	public void alterarPatrocinador(DataMap map) {
		if (Validacoes.ehNullOuVazio(map.get("chave"))) {
			throw new LyceumException(Mensagem.get("aonline.aplicacao.posGraduacao.erro.excluir.patrocinador"));
		}
		Aluno a = new Aluno();
		a.setCodAluno(map.getString("codAluno"));
		Patrocinadores patrocinador = new Patrocinadores(a,map.getString("nomePatrocinador"),map.getShort("duracaoEmMeses"));
		patrocinador.setChave(map.getLong("chave"));
		// An update runs both the field and duplicate checks and the existence check by key.
		this.validaPatrocinador(patrocinador,TipoValidacao.atualizacao);
		repositorio.alterar(patrocinador);
	}
	
	/**
	 * Loads the sponsor by "chave" and deletes it. A key that matches no row ends in the "not
	 * exists" message from validaPatrocinador.
	 */
	@Override
	@Transactional
	public void removerPatrocinador(DataMap map) {
		if (Validacoes.ehNullOuVazio(map.get("chave"))) {
			throw new LyceumException(Mensagem.get("aonline.aplicacao.posGraduacao.erro.excluir.patrocinador"));
		}	
		Patrocinadores patrocinador = (Patrocinadores)repositorio.buscarPorId(map.getLong("chave"), Patrocinadores.class);
		this.validaPatrocinador(patrocinador,TipoValidacao.remocao);
		repositorio.remover(patrocinador);
	}
	
	/**
	 * Changes the area code of an existing link, found by "chave". The new code goes on the loaded
	 * entity before validation, so the duplicate check sees the changed value.
	 */
	@Override
	@Transactional
	public void alterarAreaDeTrabalhoConclusao(DataMap map) {
		Long chave = map.getLong("chave");
		String areaTrab = map.getString("areaTrab");
		if (Validacoes.ehNullOuVazio(chave)) {
			throw new LyceumException(Mensagem.get("aonline.aplicacao.posGraduacao.erro.alterar.areas.trabalho"));
		}
		AreaTrabalhoConclusao areaTrabConcl = (AreaTrabalhoConclusao)repositorio.buscarPorId(chave, AreaTrabalhoConclusao.class);
		areaTrabConcl.setAreaTrab(areaTrab);
		this.validaAreasDeTrabalhoConclusao(areaTrabConcl,TipoValidacao.atualizacao);
		repositorio.alterar(areaTrabConcl);
	}
	
	/**
	 * Deletes one area link by key. validaAreasDeTrabalhoConclusao refuses this when it is the
	 * student's only area.
	 */
	@Override
	@Transactional
	public void excluirAreaDeTrabalhoConclusao(DataMap map) {
		Long chave = map.getLong("chave");
		if (Validacoes.ehNullOuVazio(chave)) {
			throw new LyceumException(Mensagem.get("aonline.aplicacao.posGraduacao.erro.excluir.areas.trabalho"));
		}
		AreaTrabalhoConclusao areaTrabConcl = (AreaTrabalhoConclusao)repositorio.buscarPorId(chave, AreaTrabalhoConclusao.class);
		this.validaAreasDeTrabalhoConclusao(areaTrabConcl,TipoValidacao.remocao);
		repositorio.remover(areaTrabConcl);
	}


	/**
	 * Builds the upload receipt by joining the student's file to the work record on the student
	 * code. It returns the file name, date, title and size along with the protocol number.
	 */
	@Override
	public DataMap obterRecibo(String idAluno) {
		if (idAluno==null) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código do Aluno"));
		}
			
		StringBuilder consulta=new StringBuilder("SELECT "+
													"itc.nomeArq as nomeArq, itc.data as data, itc.titulo as titulo, itc.tamanho as tamanho, tc.numeroProtocolo as numeroProtocolo "+
													"FROM "+
													"ImagemTrabalhoConclusao itc, TrabalhoConclusao tc "+
													"WHERE "+
													"itc.aluno = tc.codigoAluno AND "+ 
													"itc.aluno = :aluno");
		
		Map<String,Object> pars=new HashMap<String,Object>();
		pars.put("aluno",idAluno);
		
		DataMap resultado= repositorio.buscarResultadoUnicoMap(consulta.toString(), pars);
		
		return resultado;
	}
	

	/**
	 * Returns the stored file name and bytes for the student, with at most one row expected
	 * because there is one file per student.
	 */
	@Override
	public DataMap downloadArquivo(String idAluno) {
		
		DataMap arquivo = new DataMap();
		
		if (idAluno==null) {
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código do Aluno"));
		}
		
		Map<String,Object> pars=new HashMap<String,Object>();

		pars.put("idAluno", idAluno);
		
		StringBuilder consultaHQL=new StringBuilder( " SELECT itc.nomeArq as nomeArq,  "+
													 " 	  itc.arquivo as arquivo "+
													 " FROM ImagemTrabalhoConclusao itc "+
													 " WHERE itc.aluno = :idAluno "); 
				
		arquivo=repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), pars);
	
		return arquivo;
	}

	/**
	 * Copies the map onto a new ArquivoTemporario and inserts it. It returns the entity that
	 * inserir hands back, converted again to a map.
	 */
	@Override
	public DataMap insereArquivoTemporario(DataMap at) {
		ArquivoTemporario arquivoTemp = new ArquivoTemporario();
		
		ConversorMapEntidade.mapParaEntidade(at, arquivoTemp);
		
		return ConversorMapEntidade.entidadeParaMap((ArquivoTemporario)repositorio.inserir(arquivoTemp));
	}

	/**
	 * Loads a temporary file by its numeric key and returns it as a map.
	 */
	@Override
	public DataMap obterArquivoTemporario(Long codArquivoTemporario) {
		return ConversorMapEntidade.entidadeParaMap((ArquivoTemporario)repositorio.buscarPorId(codArquivoTemporario,ArquivoTemporario.class));
	}

	/**
	 * Bulk-deletes every sponsor of the student in a single JPQL statement. It runs no per-row
	 * validation.
	 */
	@Override
	public void limpaPatrocinadoresTrabalhoConclusao(String codAluno) {
		String jpql = "delete from Patrocinadores p where p.aluno.codAluno = :codAluno";
		Map<String,Object> pars=new HashMap<String,Object>();
		pars.put("codAluno",codAluno);
		repositorio.executeJPQL(jpql, pars);		
	}

	/**
	 * Bulk-deletes every area link of the student. The one-area minimum in
	 * validaAreasDeTrabalhoConclusao does not apply here, so the student can end up with zero
	 * areas.
	 */
	@Override
	public void limpaAreasTrabalhoConclusao(String codAluno) {
		String jpql = "delete from AreaTrabalhoConclusao atc where atc.aluno.codAluno = :codAluno";
		Map<String,Object> pars=new HashMap<String,Object>();
		pars.put("codAluno",codAluno);
		repositorio.executeJPQL(jpql, pars);		
	}

	/**
	 * Checks an area link against the student's current links. Insert and update need a non-empty
	 * code that is not already linked under another key and that exists in "Grande Área". Removal
	 * needs at least two current links.
	 */
	private void validaAreasDeTrabalhoConclusao(
			AreaTrabalhoConclusao areaTrabConcl, TipoValidacao tv) throws LyceumException {
		if (Validacoes.ehNullOuVazio(areaTrabConcl)) {
			throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.area.invalida"));
		} else if (areaTrabConcl.getAreaTrab() == null || areaTrabConcl.getAreaTrab().equals("")) {
			throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.area.nao.nula"));
		} else {
			List<Ly_area_trab_concl> areasTrab = 
					posGraduacao.listarAreasPesquisaTrabalhoConclusao(areaTrabConcl.getAluno().getCodAluno());
			if (tv == TipoValidacao.insercao || tv == TipoValidacao.atualizacao) {
				// Each listed link is read as a DataMap by its areaTrab and chave keys. A row with
				// the same key as the link being checked is the link itself and is skipped, so an
				// update may keep its own code. On insert the new link has no key, so any row with
				// the same code counts as a duplicate.
				for (DataMap m: areasTrab) {
					String areaTrab = m.getString("areaTrab");
					Long chave = m.getLong("chave");
					if (areaTrab != null && areaTrab.equals(areaTrabConcl.getAreaTrab())
							&& chave != null && !chave.equals(areaTrabConcl.getChave())) {
						throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.area.ja.associada"));
					}
				}
				List<Tabelaitem> listaAreas = 
						this.servicoTabelaItem.buscarTabelaItem("Grande Área", 
								areaTrabConcl.getAreaTrab());
				if (listaAreas.size() == 0) {
					throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.area.invalida"));
				}
			}
			// The count covers links that still exist, including the one being removed. For
			// example, with 2 links one may be removed, and with 1 the removal is refused.
			if (tv == TipoValidacao.remocao) {
				if (areasTrab.size() <= 1) {
					throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.limite.exclusao.areas"));
				}
			}
		}
	}
	
	/**
	 * Validates a sponsor by operation type. On insert and update it gathers the name and duration
	 * errors into one exception, and only when both are present does it run the case-insensitive
	 * duplicate check. On update and removal the key must match a stored row, so an update runs
	 * both groups of checks.
	 */
	private void validaPatrocinador(Patrocinadores patrocinador,
			TipoValidacao tipo) {
		if (Validacoes.ehNullOuVazio(patrocinador)) {
			throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.patrocinador.nao.existe"));
		} else if (tipo == TipoValidacao.insercao || tipo == TipoValidacao.atualizacao) {
			List<String> mensagens = new ArrayList<String>();
			if (patrocinador.getNomePatrocinador() == null || patrocinador.getNomePatrocinador().equals("")) {
				mensagens.add(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.fornecer.nome.patrocinador"));
			}
			if (patrocinador.getDuracaoEmMeses() == null) {
				mensagens.add(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.fornecer.duracao.patrocinio.meses"));
			}
			if (!mensagens.isEmpty()) {
				// Every missing-field message is thrown together, so the user sees both problems
				// at once when name and duration are both absent.
				throw new LyceumException(mensagens);
			} else {
				List<Ly_patrocinadores> patros = 
						posGraduacao.listarPatrocinadores(patrocinador.getAluno().getCodAluno());
				for (DataMap pat: patros) { 	
					// The duplicate test ignores case and runs against every other sponsor currently
					// listed for the student. A row with the same key as the sponsor being checked is skipped.
					Long chave = pat.getLong("chave");
					if (patrocinador.getNomePatrocinador().equalsIgnoreCase((String)pat.get("nomePatrocinador"))
							&& (chave == null || !chave.equals(patrocinador.getChave()))) {
						throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.patrocinador.duplicado"));				
					}
				}
			}
		} 
		if (tipo == TipoValidacao.remocao || tipo == TipoValidacao.atualizacao) {
			Patrocinadores existente = 
					(Patrocinadores)repositorio.buscarPorId(patrocinador.getChave(), Patrocinadores.class);
			if (existente == null) {
				throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.patrocinador.nao.existe"));
			}
		}
	}
	
	/**
	 * Collects every missing mandatory field of a work record into one exception. Only when none
	 * is missing does it require the student to have at least one linked area. An update also
	 * requires an existing record for the student code.
	 */
	private void validaTrabalhoConclusao(TrabalhoConclusao trabalho, TipoValidacao tipo) {
		ArrayList<String> mensagens = new ArrayList<String>();
		if (tipo == TipoValidacao.insercao || tipo == TipoValidacao.atualizacao) {
			if (trabalho.getCodigoAluno() == null) {
				mensagens.add(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.fornecer.aluno"));
			}
			if (trabalho.getRefBiblioVol() == null) {
				mensagens.add(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.fornecer.volume.ref.bib"));
			}
			if (trabalho.getDivulgAutorizada() == null) {
				mensagens.add(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.fornecer.divulg.autorizada"));
			}
			if (trabalho.getResumo() == null || trabalho.getResumo().equals("")) {
				mensagens.add(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.fornecer.resumo"));
			}
			if (trabalho.getDataEntrega() == null) {
				mensagens.add(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.fornecer.data.entrega"));
			}
			if (!mensagens.isEmpty()) {
				throw new LyceumException(mensagens);
			} else {
				// Areas are read from the stored links, so they must be saved before the work
				// record is inserted or updated.
				List<Ly_area_trab_concl> areas = 
						posGraduacao.listarAreasPesquisaTrabalhoConclusao(trabalho.getCodigoAluno());
				if (areas.size() == 0) {
					throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.trabalho.deve.ter.area"));
				}
			}
		}
		if (tipo == TipoValidacao.atualizacao) {
			TrabalhoConclusao existente = (TrabalhoConclusao)repositorio.buscarPorId(trabalho.getAluno().getCodAluno(), TrabalhoConclusao.class);
			if (existente == null) {
				throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.dados.trabalho.nao.existem"));
			}
		} 
	}
	
	/**
	 * Checks the step-one fields: publication authorisation, then abstract. It throws on the first
	 * one missing and does not collect messages.
	 */
	@Override
	public void validaTrabalhoConclusaoPasso1(Ly_dados_trab_concl dadosTrab) {
		if (Validacoes.ehNullOuVazio(dadosTrab.getDivulg_autorizada())) {
			throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.fornecer.divulg.autorizada"));
		}
		if (Validacoes.ehNullOuVazio(dadosTrab.getResumo())) {
			throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.fornecer.resumo"));
		}
	}

	/**
	 * Checks the step-two field, the bibliographic reference volume.
	 */
	@Override
	public void validaTrabalhoConclusaoPasso2(
			Ly_dados_trab_concl dadosTrab) {
		
		if (Validacoes.ehNullOuVazio(dadosTrab.getRef_biblio_vol())) {
			throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.fornecer.volume.ref.bib"));
		}		
	}
	
	/**
	 * Checks each area of a list that has not been saved yet. Every entry must be non-null, have a
	 * non-empty code, occur only once and exist in "Grande Área". A null or empty list gets the
	 * "must have an area" message.
	 */
	@Override
	public void validaTrabalhoConclusaoPasso3(List<Ly_area_trab_concl> areas) {
		if (Validacoes.validarListaNaoNulaNemVazia(areas)) {
			for (Ly_area_trab_concl area : areas) {
				if (area == null) {
					throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.area.invalida"));
				}
				if (Validacoes.ehNullOuVazio(area.getArea_trab())) {
					throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.area.invalida"));
				}
				// The inner count includes the entry itself, so a count of 2 or more means a
				// repeat. For example, in [A, B, A] the first A counts 2 and is rejected.
				int contAreas = 0;
				for (Ly_area_trab_concl area2 : areas) {
					if (area.equals(area2)) {
						contAreas++;
					}
				}
				if (contAreas >= 2) {
					throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.area.duplicada"));
				}
				List<Tabelaitem> listaAreas = this.servicoTabelaItem.buscarTabelaItem("Grande Área", area.getArea_trab());
				if (listaAreas.size() == 0) {
					throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.area.invalida"));
				}
			}
		} else {
			throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.trabalho.deve.ter.area"));
		}
	}

	/**
	 * Checks one sponsor against a list that has not been saved yet, on insert and update. The
	 * sponsor must be non-null and have a name and a month count. Duplicates are detected through
	 * the list's contains, which uses the equals of Ly_patrocinadores.
	 */
	@Override
	public void validaTrabalhoConclusaoPasso4(List<Ly_patrocinadores> listaPatrocinadores, Ly_patrocinadores patrocinador, TipoValidacao tipoValidacao) {
		if (tipoValidacao == TipoValidacao.insercao || tipoValidacao == TipoValidacao.atualizacao) {
			if (Validacoes.ehNullOuVazio(patrocinador)) {
				throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.patrocinador.nulo"));
			} 
			if (Validacoes.ehNullOuVazio(patrocinador.getPatrocinador())) {
				throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.fornecer.nome.patrocinador"));
			}
			if (Validacoes.ehNullOuVazio(patrocinador.getNum_meses())) {
				throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.fornecer.duracao.patrocinio.meses"));
			}
			if (listaPatrocinadores.contains(patrocinador)) {
				throw new LyceumException(Mensagem.get("aonline.posGraduacao.trabalhoConclusao.patrocinador.duplicado"));				
			}
		} 
		if (tipoValidacao == TipoValidacao.remocao) {
		}
	}
}
