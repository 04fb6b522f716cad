package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.ep.td.DocenteTD;
import techne.lyceum.nucleo.modelo.Disciplina;
import techne.lyceum.nucleo.modelo.Docente;
import techne.lyceum.nucleo.modelo.HabilitacaoDisciplina;
import techne.lyceum.nucleo.modelo.HabilitacaoDisciplinaId;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoDocente")
public class ServicoDocenteImpl implements ServicoDocente {
	
	private Repositorio repositorio;
		
	@Override
	public List<DataMap> listarDocenteAtivo(Long codigo, String nome) {
		//preparar os valores para criar o SQL
		String sql="SELECT \r\n" + 
				"  NUM_FUNC\r\n" + 
				"  ,NOME_COMPL \r\n" + 
				"FROM \r\n" + 
				"  LY_DOCENTE \r\n" + 
				"WHERE \r\n" + 
				"  ATIVO = 'S'\r\n";
		// Parameters are added only together with their SQL fragment, so the map holds exactly the
		// placeholders used.
		Map<String, Object> parameters = new HashMap<String, Object>();

		if(!Validacoes.ehNullOuVazio(codigo)) {
			sql+="  AND NUM_FUNC = :codigo \r\n";
			parameters.put("codigo", codigo);
		}
		
		if(!Validacoes.ehNullOuVazio(nome)) {
			// The name must match exactly here, while listarDocentesUnidade searches by part of
			// the name with LIKE.
			sql+="  AND NOME_COMPL = :nome \r\n";
			parameters.put("nome", nome);
		}
		
		return repositorio.buscarSqlMap(sql, parameters);
	}


	@Override
	public List<DataMap> listarDocentesUnidade(String cod, String nomeCompleto) {
		
		Map<String, Object> pars = new HashMap<>();
		
		// "where 1 = 1" lets every optional filter be appended with "and". DISTINCT collapses the
		// rows a docente gets for each linked unit.
		String consulta = " SELECT DISTINCT d.num_func, d.nome_compl "+
						  " FROM LY_DOCENTE d join LY_DOCENTE_UNIDADE du on d.NUM_FUNC=du.NUM_FUNC where 1 = 1 ";
	
		if(!Validacoes.ehNullOuVazio(cod)){
			pars.put("cod", cod);
			consulta += " and d.num_func = :cod ";
		}
		
		if(!Validacoes.ehNullOuVazio(nomeCompleto)){
			pars.put("nomeCompleto", "%" + nomeCompleto + "%");
			consulta += " and d.nome_compl like :nomeCompleto ";
		}		
		
		List<DataMap> dadosInstituicoes = repositorio.buscarSqlMap(consulta, pars);
		
		return dadosInstituicoes;
	}
	
	@Override
	public List<DataMap> listarAlunosTodas(String cod, String nomeCompleto) {

		// Each optional filter is written as "(param is not null and condition) or param is null",
		// so the same SQL serves every combination and both parameters are always bound.
		String consulta = " SELECT DISTINCT aluno Aluno, nome_compl Nome "+
						  " FROM LY_ALUNO "+ 
						  " WHERE (((:cod is not null) and (aluno = :cod)) or (:cod is null)) and (((:nomeCompleto is not null) and (nome_compl like :nomeCompleto)) or (:nomeCompleto is null)) ";

		Map<String, Object> pars = new HashMap<>();

		pars.put("cod", cod);
		// Null stays null, which switches the name filter off. An empty string becomes "%%", which
		// matches every non-null name. An empty cod is bound as given and still compared with
		// aluno.
		pars.put("nomeCompleto", nomeCompleto == null? null : "%" + nomeCompleto + "%");

		List<DataMap> dados = repositorio.buscarSqlMap(consulta, pars);

		return dados;
	}
	

	@Override
	public List<DataMap> listarDocentesHabilitadosDisciplina(String cod, String nomeCompleto, String disciplina) {
		
		// The '+' concatenation and isnull are SQL Server syntax. A docente without category
		// gives, for example, "Maria Souza - N/I".
		String consulta = " SELECT DISTINCT d.num_func, d.nome_compl, nome_compl +' - '+ isnull(categoria,'N/I') as nome_categ " + 
				  		  " FROM LY_DOCENTE d inner join LY_HABILIT_DISCIPLINA h on d.NUM_FUNC = h.NUM_FUNC " +
				  		  " WHERE h.disciplina = :disciplina ";
		
		Map<String, Object> pars = new HashMap<>();
		
		// The discipline is always bound and filtered on, unlike cod and nomeCompleto, which only
		// apply when filled.
		pars.put("disciplina", disciplina);
		
		if(!Validacoes.ehNullOuVazio(cod)){
			pars.put("cod", cod);
			consulta += " and d.num_func = :cod ";
		}
		
		if(!Validacoes.ehNullOuVazio(nomeCompleto)){
			pars.put("nomeCompleto", "%" + nomeCompleto + "%");
			consulta += " and d.nome_compl like :nomeCompleto ";
		}		
		
		List<DataMap> dadosInstituicoes = repositorio.buscarSqlMap(consulta, pars);
		
		return dadosInstituicoes;
	}
	
	@Override
	@Transactional
	public List<DataMap> listarDocenteUnidades(Long numFunc) {
		// The code is required before building the query and raises the validation error when it
		// is absent.
		Validacoes.validarCampoObrigatorio(numFunc, "Código do Docente");
		
		String consulta = "SELECT DISTINCT FACULDADE as faculdade, DEPTO as depto, ATIVO as ativo "
							+ "FROM LY_DOCENTE_UNIDADE "
							+ "WHERE NUM_FUNC = :numFunc";
		Map<String, Object> pars = new HashMap<>();
		pars.put("numFunc", numFunc);
		
		return repositorio.buscarSqlMap(consulta, pars);
	}
	
	/*
	 * Listagem dos docentes ativos (VW_DOCENTE), filtrando por código, nome ou e-mail
	 */
	@Override
	@Transactional
	public List<DataMap> listarDocenteAtivoVW(String filtro, QueryAttributes queryAttributes) {
		
		String consulta = " SELECT D.NUM_FUNC CODIGO, D.NOME_COMPL NOME, P.E_MAIL, D.PESSOA " +
				  		  " FROM VW_DOCENTE D " + 
				  		  " JOIN LY_PESSOA P ON (D.PESSOA = P.PESSOA) " +
				  		  " WHERE D.ATIVO = 'S' ";
		
		Map<String, Object> params = new HashMap<>();
		
		if(!Validacoes.ehNullOuVazio(filtro)){
			// NUM_FUNC gets no added wildcards, so it matches the filter as a plain pattern. Name
			// and e-mail are wrapped in % and compared case- and accent-insensitively, so "jose"
			// matches "José Silva". The '+' concatenation is SQL Server syntax.
			consulta += " and (D.NUM_FUNC like :filtro "+
						" or D.NOME_COMPL like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI "+
						" or P.E_MAIL like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI "+
						") ";
			params.put("filtro", filtro);
		}
		
		// The ORDER BY is appended after the optional filter so it always ends the statement.
		consulta += " ORDER BY D.NOME_COMPL ";
		
		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}
	
	
	@Override
	@Transactional
	public List<DataMap> listarHabilitacoesDisciplinas(Long numFunc) {
		Validacoes.validarCampoObrigatorio(numFunc, "Código do Docente");
		
		String consulta = "SELECT DISTINCT h.DISCIPLINA as disciplina, d.FACULDADE as faculdade, d.DEPTO as depto, d.NOME as nome "
							+ "FROM LY_HABILIT_DISCIPLINA h INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = h.DISCIPLINA "
							+ "WHERE h.NUM_FUNC = :numFunc ";
		
		Map<String, Object> pars = new HashMap<>();
		pars.put("numFunc", numFunc);
		
		return repositorio.buscarSqlMap(consulta, pars);
	}
	
	@Override 
	@Transactional
	public List<DataMap> listarDocumentosEntregues(Long numFunc) {
		Validacoes.validarCampoObrigatorio(numFunc, "Código do Docente");
	
		String consulta = "SELECT DISTINCT d.DOC_DOCENTE as doc_docente, dd.NOME as nome "
					 		+ "FROM LY_DOCENTE_DOCS d "
					 		+ "INNER JOIN LY_DOCUMENTOS_DOCENTE dd ON d.DOC_DOCENTE = dd.DOC_DOCENTE "
					 		+ "WHERE d.NUM_FUNC = :numFunc";
		
		Map<String, Object> pars = new HashMap<>();
		pars.put("numFunc", numFunc);
		
		return repositorio.buscarSqlMap(consulta, pars);
	}
	
	
	@Override
	@Transactional
	public void associarHabilitacaoDisciplina(Long numFunc, String codDisciplina) {
		LyceumException lyceumException = new LyceumException();
		// When both parameters are absent, both messages go into the same exception, each tied to
		// its field name ("numFunc", "codigoDisciplina").
		if(numFunc == null || Validacoes.ehNullOuVazio(codDisciplina)) {
			if(numFunc == null) {
				lyceumException.addMessage(MensagemLyceum.getParametroObrigatorio("Código do Docente"), "numFunc");
			}
			
			if(Validacoes.ehNullOuVazio(codDisciplina)) {
				lyceumException.addMessage(MensagemLyceum.getParametroObrigatorio("Código da Disciplina"), "codigoDisciplina");
			}
			
			throw lyceumException;
		}
		
		// The pair (numFunc, codDisciplina) is the key of the habilitation. An existing pair
		// raises an error naming the discipline instead of attempting a second insert.
		Boolean existeHabilitacaoDisciplina = repositorio.existeId(new HabilitacaoDisciplinaId(numFunc, codDisciplina), HabilitacaoDisciplina.class);
		if(existeHabilitacaoDisciplina) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.habilitacao.disciplina.docente.esta.habilitado.ministrar.disciplina", codDisciplina));
		}
		
		HabilitacaoDisciplina hd = new HabilitacaoDisciplina();
		hd.setId(new HabilitacaoDisciplinaId(numFunc, codDisciplina));
		
		Docente docente = (Docente) repositorio.buscarPorId(numFunc, Docente.class);
		if(docente == null) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.docente.nao.existe"));
		} else {
			hd.setDocente(docente);
		}
		
		Disciplina disciplina = (Disciplina) repositorio.buscarPorId(codDisciplina, Disciplina.class);
		if(disciplina == null) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.disciplina.nao.existe", codDisciplina));
		} else {
			hd.setDisciplina(disciplina);
		}
		
		// Missing docente and missing disciplina are collected first and reported together in one
		// exception. Nothing is inserted unless both were found.
		if(!lyceumException.getMessage().isEmpty()) {
			throw lyceumException;
		}
		
		repositorio.inserir(hd);
	}

	
	@Override
	@Transactional
	public boolean verificarHabilitacaoDisciplina(Long codDocente, String codDisciplina) {
		LyceumException lyceumException = new LyceumException();
		
		// Both checks write into the same exception, so one call reports every missing field
		// before anything is thrown.
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		// Only whether a row exists matters, so the query selects a constant.
		String consulta = "SELECT 1 FROM LY_HABILIT_DISCIPLINA WHERE NUM_FUNC = :codDocente AND DISCIPLINA = :codDisciplina ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("codDocente", codDocente);
		params.put("codDisciplina", codDisciplina);
		
		return repositorio.existeRegistroSql(consulta, params);
	}
	
	
	/**
	 * Builds the transfer object from the entity plus a map whose keys are paths into related
	 * entities (depto, motivoTac, categoriaDocente, pessoa, instituicao). Long values become
	 * BigDecimal and nulls stay null.
	 */
	private DocenteTD mapearDocenteMapParaDocenteTD(Docente d, DataMap docenteMap) {
		DocenteTD docenteTD = new DocenteTD();
		docenteTD.setNum_func(d.getNumFunc() == null ? null : BigDecimal.valueOf(d.getNumFunc()));
		docenteTD.setFaculdade(((String)docenteMap.get("depto.id.faculdade")));
		docenteTD.setDepto(((String)docenteMap.get("depto.id.depto")));
		docenteTD.setAtivo(Formatador.toSN(d.getAtivo()));
		docenteTD.setNome_compl(d.getNomeCompleto());
		docenteTD.setNome_abrev(d.getNomeAbreviado());
		docenteTD.setEndereco(d.getEndereco());
		docenteTD.setEnd_num(d.getEnderecoNumero());
		docenteTD.setEnd_compl(d.getEnderecoComplemento());
		docenteTD.setBairro(d.getBairro());
		docenteTD.setMunicipio(d.getMunicipio());
		docenteTD.setCep(d.getCep());
		docenteTD.setFone(d.getTelefone());
		docenteTD.setCpf(d.getCpf());
		docenteTD.setRg_tipo(d.getTipoDocumento());
		docenteTD.setRg_num(d.getNumeroDocumento());
		docenteTD.setRg_dtexp(d.getDataExpedicaoDocumento());
		docenteTD.setRg_uf(d.getUfDocumento());
		docenteTD.setRg_emissor(d.getEmissorDocumento());
		docenteTD.setEndcom(d.getEnderecoComercial());
		docenteTD.setEndcom_num(d.getEnderecoComercialNumero());
		docenteTD.setEndcom_compl(d.getEnderecoComercialComplemento());
		docenteTD.setEndcom_bairro(d.getEnderecoComercialBairro());
		docenteTD.setEndcom_municipio(d.getEnderecoComercialMunicipio());
		docenteTD.setEndcom_cep(d.getEnderecoComercialCEP());
		docenteTD.setFone_com(d.getTelefoneComercial());
		docenteTD.setPerc_dedic_mens(d.getPercentualTempoDedicado() == null ? null : BigDecimal.valueOf(d.getPercentualTempoDedicado()));
		docenteTD.setE_mail(d.getEmailExterno());
		docenteTD.setMailbox(d.getEmailInstituicaoDeEnsino());
		docenteTD.setTitulacao(d.getTitulacao());
		docenteTD.setAtuacao_profis(d.getAreaAtuacaoProfissional());
		docenteTD.setObs(d.getObservacao());
		docenteTD.setCprof_num(d.getNumeroCarteiraProfissional());
		docenteTD.setCprof_serie(d.getNumeroCarteiraProfissional());
		docenteTD.setCprof_dataexp(d.getDataExpedicaoCarteiraProfissional());
		docenteTD.setCprof_uf(d.getUfCarteiraProfissional());
		docenteTD.setHab_tac(((String)docenteMap.get("motivoTac.habTac")));
		docenteTD.setSenha_dol(d.getSenhaDol());
		docenteTD.setCelular(d.getCelular());
		docenteTD.setFax_res(d.getFaxResidencial());
		docenteTD.setFax_com(d.getFaxComercial());
		docenteTD.setNome_empresa(d.getNomeEmpresa());
		docenteTD.setE_mail_com(d.getEmailComercial());
		docenteTD.setBanco(d.getBanco() == null ? null : BigDecimal.valueOf(d.getBanco()));
		docenteTD.setAgencia(d.getAgencia());
		docenteTD.setConta_banco(d.getContaBanco());
		docenteTD.setTipo_pessoa(d.getTipoPessoa());
		docenteTD.setRazao_social(d.getRazaoSocial());
		docenteTD.setEndemp(d.getEnderecoEmpresa());
		docenteTD.setEndemp_num(d.getEnderecoEmpresaNumero());
		docenteTD.setEndemp_compl(d.getEnderecoEmpresaComplemento());
		docenteTD.setEndemp_bairro(d.getEnderecoEmpresaBairro());
		docenteTD.setEndemp_municipio(d.getEnderecoEmpresaMunicipio());
		docenteTD.setEndemp_cep(d.getEnderecoEmpresaCEP());
		docenteTD.setFone_emp(d.getTelefoneEmpresa());
		docenteTD.setFax_emp(d.getFaxEmpresa());
		docenteTD.setE_mail_emp(d.getEmailEmpresa());
		docenteTD.setCgc_emp(d.getCgcEmpresa());
		docenteTD.setDt_habilit_dol(d.getDataAutorizacaoDOL());
		docenteTD.setCategoria(((String)docenteMap.get("categoriaDocente.categoria")));
		docenteTD.setRe(d.getRegistroEmpregado());
		docenteTD.setDt_admissao(d.getDataAdmissao());
		docenteTD.setDt_nasc(d.getDataNascimento());
		// toString is called only on a present value, so an unset sex or marital status maps to
		// null.
		docenteTD.setSexo(d.getSexo() == null ? null : d.getSexo().toString());
		docenteTD.setEst_civil(d.getEstadoCivil() == null ? null : d.getEstadoCivil().toString());
		docenteTD.setDt_ult_titulo(d.getDataUltimoTitulo());
		docenteTD.setFechar_turma_internet(Formatador.toSN(d.getFecharTurmaInternet()));
		docenteTD.setPais_res(d.getPaisResidencial());
		docenteTD.setObs_tel_res(d.getObsTelefoneResidencial());
		docenteTD.setObs_tel_com(d.getObsTelefoneComercial());
		docenteTD.setUrl_particular(d.getUrlParticular());
		docenteTD.setUrl_profissional(d.getUrlProfissional());
		docenteTD.setPispasep(d.getPispasep());
		docenteTD.setEndcom_pais(d.getEnderecoComercialPais());
		// The null check comes first so a missing person code maps to null instead of being read
		// with getLong and passed to BigDecimal.valueOf.
		docenteTD.setPessoa(docenteMap.get("pessoa.codPessoa") == null ? null : BigDecimal.valueOf(docenteMap.getLong("pessoa.codPessoa")));
		docenteTD.setContrato_trabalho(d.getContratoTrabalho());
		docenteTD.setRegime_trabalho(d.getRegimeTrabalho());
		docenteTD.setOutra_faculdade(((String)docenteMap.get("instituicao.outraFaculdade")));
		docenteTD.setPrimeiro_nome(d.getPrimeiroNome());
		docenteTD.setNome_meio(d.getNomeMeio());
		docenteTD.setSobrenome(d.getSobrenome());
		docenteTD.setCod_lattes(d.getCodLattes());
		docenteTD.setWinusuario(d.getUsuarioWindows());
		docenteTD.setDt_demissao(d.getDataDemissao());
		return docenteTD;
	}

}
