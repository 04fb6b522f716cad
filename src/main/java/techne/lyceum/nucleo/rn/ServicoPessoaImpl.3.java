package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.CurriculoPessoa;
import techne.lyceum.nucleo.modelo.CurriculoPessoaId;
import techne.lyceum.nucleo.modelo.MiniCurriculo;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.modelo.Trabalho;
import techne.lyceum.nucleo.modelo.TrabalhoId;
import techne.lyceum.nucleo.tabela.Ly_foto_pessoa;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the bean name "servicoPessoa".
 */
@Service(value="servicoPessoa")
public class ServicoPessoaImpl implements ServicoPessoa {
	
	private Repositorio repositorio;
	private ServicoData servicoData;
	
	@Override
	@Transactional
	public List<Long> listarCodigosDocentesAssociados(Long codPessoa) {
		//Validação de campos obrigatórios
		Validacoes.validarObjetoNuloOuVazio(codPessoa, "Código da Pessoa");
		
		//Definindo as variáveis para o query
		Map<String, Object> params = new HashMap<String, Object>();
		
		//Adiciona os parâmetros do Prepared Statement no Map
		params.put("codPessoa",codPessoa);
		
		List<DataMap> listaCodigosDocentesMap = repositorio
			.buscarSqlMap(			  
				  "SELECT NUM_FUNC as num_func "
				+ "FROM LY_DOCENTE "
				+ "WHERE PESSOA = :codPessoa ",
				params);
		
		List<Long> listaCodigosDocentes = new ArrayList<Long>();
		
		//Percorrendo a lista de dados e adicionando o código de cada docente
		if ((listaCodigosDocentesMap != null) && (!listaCodigosDocentesMap.isEmpty())) {
			for(DataMap docenteMap : listaCodigosDocentesMap) {
				listaCodigosDocentes.add(docenteMap.getLong("num_func"));
			}
		} else {
			// Returns an empty list, never null, when the query yields nothing.
			return listaCodigosDocentes;
		}
		
		return listaCodigosDocentes;
	}
	
	@Override
	@Transactional
	public List<String> listarCodigosAlunosAssociados(Long codPessoa, Boolean ativo) {
		//Validação de campos obrigatórios
		Validacoes.validarObjetoNuloOuVazio(codPessoa, "Código da Pessoa");
		
		//Definindo as variáveis para o query, padrão sem os parâmetros
		Map<String, Object> params = new HashMap<String, Object>();
		
		//Adiciona os parâmetros do Prepared Statement no Map
		params.put("codPessoa",codPessoa);
		
		String consulta = "SELECT ALUNO as aluno "
				 + "FROM LY_ALUNO "
				 + "WHERE PESSOA = :codPessoa ";
				
		//Condicional para alunos ativos
		if (ativo != null) {
			if (ativo) {
				consulta += "AND SIT_ALUNO = 'Ativo' ";
			} else {
				consulta += "AND SIT_ALUNO <> 'Ativo' ";
			}
		}
		
		//Ordenação pela situação do aluno
		consulta += "ORDER BY SIT_ALUNO ";
		
		List<DataMap> listaCodigosAlunosMap = repositorio.buscarSqlMap(consulta, params);
		
		List<String> listaCodigosAlunos = new ArrayList<String>();
		
		//Percorrendo a lista de dados e adicionando o código de cada aluno
		if ((listaCodigosAlunosMap != null) && (!listaCodigosAlunosMap.isEmpty())) {
			for(DataMap alunoMap : listaCodigosAlunosMap) {
				listaCodigosAlunos.add(alunoMap.getString("aluno"));
			}
		} else {
			// Returns an empty list, never null, when the query yields nothing.
			return listaCodigosAlunos;
		}
		
		return listaCodigosAlunos;
	}
	
	@Override
	@Transactional
	public void cadastrarCurriculoPessoa(DataMap curriculoPessoaMap) {
		if(curriculoPessoaMap == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.cadastro.dados.nao.informados"));
		}
		
		CurriculoPessoa cp = new CurriculoPessoa();
		
		ConversorMapEntidade.mapParaEntidade(curriculoPessoaMap, cp);
		
		// Field rules run before the relationship checks. Both run before the insert, so a failure
		// leaves nothing written.
		validaCurriculoPessoa(cp, TipoValidacao.insercao);
		validaRelacionamentosCurriculoPessoa(cp, curriculoPessoaMap);
		
		repositorio.inserir(cp);
	}
	
	@Override
	@Transactional
	public void alterarCurriculoPessoa(DataMap curriculoPessoaMap) {
		//Validação de dados informados
		if(curriculoPessoaMap == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.alteracao.dados.nao.informados"));
		}
		
		CurriculoPessoa cp = new CurriculoPessoa();
		cp.setId(new CurriculoPessoaId(curriculoPessoaMap.getLong("id.pessoa"), 
				curriculoPessoaMap.getShort("id.chave")));
		
		// The key is checked before the lookup so that an incomplete key fails with a validation
		// error.
		validaCurriculoPessoaId(cp);
		
		//Procurando o currículo
		cp = (CurriculoPessoa)repositorio.buscarPorId(
			new CurriculoPessoaId(cp.getId().getPessoa(), cp.getId().getChave()), CurriculoPessoa.class);
		
		//Retirar os campos não modificáveis
		DataMap camposMap = new DataMap();
		// Copies into a new map so the caller's map keeps every key; the relationship keys removed
		// below are still needed by validaRelacionamentosCurriculoPessoa, which receives the
		// original map.
		camposMap.putAll(curriculoPessoaMap);
		// Strips the relationship keys so the converter leaves the relationships of the loaded
		// record unchanged; only plain fields are copied onto it.
		camposMap.remove("instituicao.outraFaculdade");
		camposMap.remove("tipoCurso.tipo");
		camposMap.remove("titulacao.titulacao");
		
		ConversorMapEntidade.mapParaEntidade(camposMap, cp);
		
		validaCurriculoPessoa(cp, TipoValidacao.atualizacao);
		validaRelacionamentosCurriculoPessoa (cp, curriculoPessoaMap);
		
		repositorio.merge(cp);
		// Flushing inside the call makes database constraint errors surface here rather than at
		// commit.
		repositorio.flush();
	}

	@Override
	@Transactional
	public void removerCurriculoPessoa(Long codPessoa, Short chave) {
		CurriculoPessoa cp = new CurriculoPessoa();
		cp.setId(new CurriculoPessoaId(codPessoa, chave));
		
		// The key is checked before the lookup so that an incomplete key fails with a validation
		// error.
		validaCurriculoPessoaId(cp);
		
		cp = (CurriculoPessoa)repositorio.buscarPorId(new CurriculoPessoaId(codPessoa, chave), CurriculoPessoa.class);
		
		validaCurriculoPessoa(cp, TipoValidacao.remocao);
		
		repositorio.remover(cp);
	}
	
	@Override
	@Transactional
	public List<DataMap> listarCurriculosPessoa(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codPessoa", codPessoa);
		
		StringBuilder consulta = new StringBuilder(
			"SELECT cp.CHAVE as chave, "
			+ "cp.TITULACAO as titulacao, "
			+ "cp.GRANDE_AREA as grandeArea, "
			+ "cp.AREA as area, "
			+ "cp.TIPO as tipo, "
			+ "cp.DTINI as dtini, "
			+ "cp.DTFIM as dtfim, "
			+ "cp.OUTRA_FACULDADE as outraFaculdade, "
			+ "cp.ENTREGOU_DOC as entregouDoc, "
			+ "t.NR_GRAU as nr_grau_titulacao, "
			+ "t.DESCRICAO as descricao_titulacao, "
			+ "i.NOME_COMP as nome_comp_outra_faculdade "
			+ "FROM LY_CURRICULO_PESSOA cp "
			+ "LEFT JOIN LY_TITULACAO t ON t.TITULACAO = cp.TITULACAO "
			+ "LEFT JOIN LY_INSTITUICAO i ON i.OUTRA_FACULDADE = cp.OUTRA_FACULDADE "
			+ "WHERE cp.PESSOA = :codPessoa ");
		
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}
	
	@Override
	@Transactional
	public Boolean existeCurriculoPessoa(Long codPessoa, Short chave) {
		// Neither key part is validated here, so null parts go straight to the lookup.
		return repositorio.existeId(new CurriculoPessoaId(codPessoa, chave), CurriculoPessoa.class);
	}
	
	@Override
	@Transactional
	public void cadastrarTrabalho(DataMap trabalhoMap) {
		if(trabalhoMap == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.cadastro.dados.nao.informados"));
		}
		
		Trabalho t = new Trabalho();
		
		ConversorMapEntidade.mapParaEntidade(trabalhoMap, t);
		
		// Field rules run before the relationship checks. Both run before the insert, so a failure
		// leaves nothing written.
		validaTrabalho(t, TipoValidacao.insercao);
		validaRelacionamentosTrabalho(t, trabalhoMap);
		
		repositorio.inserir(t);
	}
	
	@Override
	@Transactional
	public void alterarTrabalho(DataMap trabalhoMap) {
		//Validação de dados informados
		if(trabalhoMap == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.alteracao.dados.nao.informados"));
		}
		
		Trabalho t = new Trabalho();
		t.setId(new TrabalhoId(trabalhoMap.getLong("id.pessoa"), 
				trabalhoMap.getLong("id.ordem")));
		
		// The key is checked before the lookup so that an incomplete key fails with a validation
		// error.
		validaTrabalhoId(t);
		
		//Procurando o trabalho
		t = (Trabalho)repositorio.buscarPorId(
			new TrabalhoId(t.getId().getPessoa(), t.getId().getOrdem()), Trabalho.class);
		
		//Retirar os campos não modificáveis
		DataMap camposMap = new DataMap();
		camposMap.putAll(trabalhoMap);
		// Strips the relationship keys so the converter leaves the relationships of the loaded
		// record unchanged; validaRelacionamentosTrabalho still sees them through the original
		// map.
		camposMap.remove("cargo.cargo");
		camposMap.remove("faixaSalarial.faixaSalarial");
		camposMap.remove("faixaEmpregados.faixaEmpregados");
		
		ConversorMapEntidade.mapParaEntidade(camposMap, t);
		
		validaTrabalho(t, TipoValidacao.atualizacao);
		validaRelacionamentosTrabalho (t, trabalhoMap);
		
		repositorio.merge(t);
		repositorio.flush();
	}

	@Override
	@Transactional
	public void removerTrabalho(Long codPessoa, Long origem) {
		Trabalho t = new Trabalho();
		t.setId(new TrabalhoId(codPessoa, origem));
		
		// The key is checked before the lookup so that an incomplete key fails with a validation
		// error.
		validaTrabalhoId(t);
		
		t = (Trabalho)repositorio.buscarPorId(new TrabalhoId(codPessoa, origem), Trabalho.class);
		
		validaTrabalho(t, TipoValidacao.remocao);
		
		repositorio.remover(t);
	}
	
	/**
	 * JPQL over the Trabalho entity, so the names are entity paths, not columns.
	 */
	@Override
	public List<DataMap> listarTrabalhos(Long codPessoa){
		StringBuilder consulta = new StringBuilder("SELECT " + 
				"t.id.ordem as ordem, t.cargo.cargo as cargo, t.nomeEmpresa as nomeEmpresa, " + 
				"t.dtAdmissao as dtAdmissao, t.dtDemissao as dtDemissao, t.anosServico as anosServico, " + 
				"t.faixaSalarial.faixaSalarial as faixaSalarial, t.faixaEmpregados.faixaEmpregados as faixaEmpregados, " + 
				"t.funcao as funcao " + 
				"FROM Trabalho t " + 
				"WHERE t.id.pessoa = :codPessoa ");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		
		List<DataMap> listaTrabalhos = null;
		
		if(codPessoa == null) {
			// The second argument names the field the error is attached to.
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Pessoa"),
					"codigoPessoa");
		}else {
			pars.put("codPessoa", codPessoa);
			
			listaTrabalhos = repositorio.buscarJPQLMap(consulta.toString(), pars);
			
			// Unlike the other list methods, this one returns null instead of an empty list when
			// the person has no jobs.
			if ((listaTrabalhos != null) && (!listaTrabalhos.isEmpty())) {
				return listaTrabalhos;
			} else{
				return null;
			}
		}
	}
	
	@Override
	@Transactional
	public Boolean existeTrabalho(Long codPessoa, Long ordem) {
		return repositorio.existeId(new TrabalhoId(codPessoa, ordem), Trabalho.class);
	}
	
	/**
	 * Lista a situação de entrega de todos os documentos necessários a um aluno.
	 */
	@Override
	public List<DataMap> obterSituacaoDocumentos(String idAluno){
		Validacoes.validarCampoObrigatorio(idAluno, "Código do Aluno");
		
		List<DataMap> obrigatorios = listarDocumentosObrigatorios(idAluno);
		
				
		for (DataMap documento : obrigatorios) {
			// Any status other than exactly "Entregue" counts as not delivered, including the null
			// that the outer join yields for documents with no delivery row.
			boolean entregue = (documento.get("status") != null && documento.get("status").equals("Entregue"));
			if(entregue == false) {
				documento.put("status", "Não entregue");
				// Overwrites quantidade even when a row exists, so a document not marked
				// "Entregue" always reports 0.
				documento.put("quantidade", 0);
			}
		}

		return obrigatorios;
	}



	@Override
	public List<DataMap> listarDocumentosEntreguesEObrigatoriosNaoEntregues(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		List<DataMap> obrigatorios = listarDocumentosObrigatorios(codAluno);
		
		for (DataMap map : obrigatorios) {
			// A null quantidade comes from the outer join when no delivery row exists; it is
			// normalised to 0.
			if(map.getString("quantidade") == null) {
				map.put("quantidade", 0);
			}
			// Set on every returned row, whatever its status.
			map.put("documentoObrigatorioNaoEntregue", true);
		}
		
		return obrigatorios;
	}

	/**
	 * Método central para todas as listagens de documentos de aluno,
	 * lista todos os documentos obrigatórios para um aluno.
	 * 
	 * @param idAluno Código do aluno
	 * @return Lista de documentos
	 */
	private List<DataMap> listarDocumentosObrigatorios(String idAluno) {
		// The left outer join keeps required documents the student has no delivery row for; those
		// rows come back with null status, quantidade and comentario. The same :codAluno is bound
		// in all three places.
		StringBuilder consultaObrigatorios = new StringBuilder("SELECT D.doc as codigo, D.nome as nome , ") 
				.append("A.status AS status, A.quantidade as quantidade, ")
				.append("A.comentario as comentario FROM ly_documentos_ingresso D ")
				.append("LEFT OUTER JOIN ly_aluno_doc_ingresso A ")
				.append("ON D.doc = A.doc AND A.aluno = :codAluno ")
				.append("WHERE  D.doc IN (SELECT doc  FROM ")
				.append("ly_doc_restrito_curso DR, ly_aluno ALU ")
				.append("WHERE  ALU.curso = DR.curso AND ALU.aluno = :codAluno) ")
				.append("OR D.doc NOT IN (SELECT doc FROM   ly_doc_restrito_curso DR, ")
				.append("ly_aluno ALU  WHERE  ALU.curso <> DR.curso AND ALU.aluno = :codAluno)");
		
		Map<String, Object> pars = new HashMap<>();
		pars.put("codAluno", idAluno);
		
		List<DataMap> obrigatorios = repositorio.buscarSqlMap(consultaObrigatorios.toString(), pars);
		
		return obrigatorios;
	}
	
	/**
	 * Lista os documentos entregues por um aluno.
	 * 
	 * @param idAluno Código do aluno
	 * @return Lista de documentos
	 */
	private List<DataMap> listarDocumentosEntregues(String idAluno){
		StringBuilder consultaEntregues = new StringBuilder("SELECT d.codDocumento as codigo, d.nome as nome, "
				+ "adie.status as status, adie.quantidade as quantidade, "
				+ "adie.comentario as comentario "
				+ "FROM \nAlunoDocumentoIngressoEntregue adie "
				+ "join adie.documentoIngresso d "
				+ "WHERE adie.id.aluno = :codAluno");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", idAluno);
		
		List<DataMap> entregues = repositorio.buscarJPQLMap(consultaEntregues.toString(), pars);
		
		return entregues;
	}
	
	/**
	 * Verifica se uma pessoa tem acesso aos dados de um aluno.
	 * 
	 * @param codPessoa Identificao da pessoa
	 * @param idAluno Matrícula do aluno
	 * @return Validação booleana da relação entre o aluno e a pessoa.
	 */
	@Override
	public boolean verificarAcessoAluno(Long codPessoa, String idAluno){
		// Scans every related student; access is granted only on an exact match of codigoAluno.
		// idAluno must not be null, since equals is called on it.
		for( DataMap alunoRelacionado : buscarAlunosOnlineRelacionados(codPessoa)) {
			if(idAluno.equals(alunoRelacionado.get("codigoAluno"))){
				return true;
			}
		}
		
		return false;
	}
	
	/*METODOS MINICURRICULO*/
	
	@Override
	@Transactional
	public void cadastrarMinicurriculo(DataMap minicurriculoMap) {
		
		if(minicurriculoMap == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.minicurriculo.cadastro.dados.nao.informados"));
		}
		
		MiniCurriculo m = new MiniCurriculo();
		
		ConversorMapEntidade.mapParaEntidade(minicurriculoMap, m);
		
		Validacoes.validarCampoObrigatorio(m.getCodigoPessoa(), "Código da Pessoa");
		// The person must already exist. The mini curriculum is linked to the loaded entity, not
		// to the bare code.
		Pessoa pessoa = (Pessoa)repositorio.buscarPorId(m.getCodigoPessoa(), Pessoa.class);
		
		if(pessoa == null) {
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.pessoa.nao.existe", m.getCodigoPessoa()));
		}
		
		// Links the mini curriculum to the loaded person before it is inserted.
		m.setPessoa(pessoa);
		
		repositorio.inserir(m);
		
	}
	
	@Override
	@Transactional
	public void removerMinicurriculo(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		
		// Looked up by person code alone, so each person has at most one mini curriculum.
		MiniCurriculo m = (MiniCurriculo)repositorio.buscarPorId(codPessoa, MiniCurriculo.class);
		
		if(m == null) {
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.minicurriculo.nao.existe", codPessoa));
		}
		
		repositorio.remover(m);
	}
	
	@Override
	@Transactional
	public boolean verificaMinicurriculo(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		
		DataMap paramPessoa = new DataMap();
		paramPessoa.put("codPessoa", codPessoa);
		
		// Only checks for existence; no columns are read.
		return repositorio.existeRegistroSql(
				"SELECT 1 "
				+ "FROM LY_MINI_CURRICULO "
				+ "WHERE PESSOA = :codPessoa ", paramPessoa);
		
	}
	
	/*METODOS FOTO PESSOA*/
	@Override
	@Transactional
	public void cadastrarFoto(DataMap fotoPessoaMap) {
		
		if(fotoPessoaMap == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.foto.pessoa.cadastro.dados.nao.informados"));
		}
		
		Ly_foto_pessoa f = new Ly_foto_pessoa();
		
		ConversorMapEntidade.mapParaEntidade(fotoPessoaMap, f);
		
		Validacoes.validarCampoObrigatorio(f.getPessoa(), "Código da Pessoa");
		Validacoes.validarCampoObrigatorio(f.getFoto(), "Foto da Pessoa");
		// The person must already exist before a photo can be stored for them.
		Ly_pessoa pessoa = (Ly_pessoa)repositorio.buscarPorId(f.getPessoa(), Ly_pessoa.class);
		
		if(pessoa == null) {
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.pessoa.nao.existe", f.getPessoa()));
		}
		
		//Setando a data atual
		f.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
		
		repositorio.inserir(f);
		
	}
	
	@Override
	@Transactional
	public void removerFoto(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		
		// Looked up by person code alone, so each person has at most one photo.
		Ly_foto_pessoa f = (Ly_foto_pessoa)repositorio.buscarPorId(codPessoa, Ly_foto_pessoa.class);
		
		if(f == null) {
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.foto.pessoa.nao.existe", codPessoa));
		}
		
		repositorio.remover(f);
	}
	
	@Override
	@Transactional
	public boolean verificaFoto(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		
		DataMap paramPessoa = new DataMap();
		paramPessoa.put("codPessoa", codPessoa);
		
		return repositorio.existeRegistroSql(
				"SELECT 1 "
				+ "FROM LY_FOTO_PESSOA "
				+ "WHERE PESSOA = :codPessoa ", paramPessoa);
		
	}
	
	/*METODOS PROCESSO SELETIVO*/
	
	@Override
	public DataMap listarProcessoSeletivo(Long codPessoa, String idAluno) {
		
		if(codPessoa == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"));
		}
		if(idAluno == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}
		
		// Checked before any data is read, so a person with no link to the student gets an error
		// instead of an empty result.
		boolean acessoAluno = verificarAcessoAluno(codPessoa, idAluno);
		
		if (!acessoAluno) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.aluno"));
		}
		
		Map<String, Object> pars = new HashMap<String, Object>();
		
		pars.put("codAluno", idAluno);
		
		// Rows are ordered newest year and semester first, so only the latest selection-process
		// entry is returned below.
		StringBuilder consulta = new StringBuilder(" SELECT p.codPessoa as codPessoa, "
				+"   a.codAluno as codAluno, "
				+"   p.nomeCompleto as nomeCompleto, "
				+"   a.candidato.id.candidato as candidato, "
				+"   v.id.ano as ano, "
				+"   v.id.semestre as semestre, "
				+"   v.curso as cursoAprovacao, "
				+"   c.nome as nomeCurso, "
				+"   v.opcao as opcaoCursoAprovacao, "
				+"   v.classificacao as classificacaoGeral, "
				+"   v.classificacaoCurso as classificacaoCurso, "
				+"   v.pontos as pontosTotal "
				+" FROM Vestibular v, Curso c "
				+" JOIN v.aluno a "
				+" JOIN a.pessoa p "
				+" WHERE v.curso = c.curso "
				+"   AND a.codAluno = :codAluno "
				+" ORDER BY v.id.ano DESC, v.id.semestre DESC ");
		
		List<DataMap> dadosProcessoSeletivo = repositorio.buscarJPQLMap(consulta.toString(), pars);
		
		if ((dadosProcessoSeletivo != null) && (!dadosProcessoSeletivo.isEmpty())) {
			return dadosProcessoSeletivo.get(0);
		} else {
			// An empty DataMap, never null, means the student has no selection-process record.
			return new DataMap();
		}
	}
	
	
	@Override
	public List<DataMap> listarProvasProcessoSeletivo(Long codPessoa, String idAluno, Short ano, Byte semestre){
		
		if(codPessoa == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"));
		}
		if(idAluno == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}
		if(ano == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Ano"));
		}
		if(semestre == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Semestre"));
		}
		
		// Checked before any data is read, so a person with no link to the student gets an error
		// instead of an empty result.
		boolean acessoAluno = verificarAcessoAluno(codPessoa, idAluno);
		
		if (!acessoAluno) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.aluno"));
		}
		
		Map<String, Object> pars = new HashMap<String, Object>();
		
		pars.put("codAluno", idAluno);
		pars.put("ano", ano);
		pars.put("semestre", semestre);
		
		StringBuilder consulta = new StringBuilder(" SELECT vestProva.codProvaVestibular as codProvaVestibular, "
				+"   vestProva.descricao as descricao, "
				+"   vestNota.notaPadronizada as notaPadronizada "
				+" FROM VestibularNota vestNota "
				+" JOIN vestNota.vestibularProva vestProva "
				+" WHERE vestNota.id.aluno = :codAluno "
				+"   AND vestNota.id.ano = :ano "
				+"   AND vestNota.id.semestre = :semestre ");
		
		List<DataMap> provasProcessoSeletivo = repositorio.buscarJPQLMap(consulta.toString(), pars);
		
		return provasProcessoSeletivo;
		
	}

}
