package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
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
import techne.lyceum.data.storedprocedures.A_apoi_ly_aluno;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.Curso;
import techne.lyceum.nucleo.modelo.UnidadeEnsino;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.SortCriteria;
import techne.lyceum.util.Validacoes;

@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno{
	
	private Repositorio repositorio;

	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;

	@Override
	@Transactional
	public String cadastrarAluno(DataMap alunoMap) {
		// A null map is rejected before any conversion or database access.
		if(alunoMap == null){
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.cadastro.dados.nao.informados"));			
		}
		
		Aluno a = new Aluno();
		
		ConversorMapEntidade.mapParaEntidade(alunoMap, a);
		
		// Validation runs after the map is copied into the entity and before any write, so invalid
		// input persists nothing.
		validaAluno(a, alunoMap, TipoValidacao.insercao);
		
		// A unidade de ensino do aluno vem do departamento do curso informado
		if(!Validacoes.ehNullOuVazio(alunoMap.getString("serie.id.codCurso"))){
			Curso curso = (Curso) repositorio.buscarPorId(alunoMap.getString("serie.id.codCurso"), Curso.class);
			// With no course or no department, the unit set from the map is left unchanged.
			if( curso != null && curso.getDepto() != null ){
				// The department's faculty code is used as the teaching unit id.
				UnidadeEnsino unidadeEnsino = (UnidadeEnsino) repositorio.buscarPorId(curso.getDepto().getId().getFaculdade(), UnidadeEnsino.class);
				a.setUnidadeEnsino(unidadeEnsino);		
			}
		}
		
		// The insert must come before the procedure, which is given the student code that the
		// insert produces.
		Aluno novoAluno = (Aluno) repositorio.inserir(a);
		
		String codAluno = novoAluno.getCodAluno();
		
		A_apoi_ly_aluno.Params paramsVbApoiAluno = new A_apoi_ly_aluno.Params();
		
		paramsVbApoiAluno.setAluno(a.getCodAluno());
		paramsVbApoiAluno.setCandidato(alunoMap.getString("candidato.id.candidato"));
		paramsVbApoiAluno.setConcurso(alunoMap.getString("candidato.id.concurso"));
		paramsVbApoiAluno.setCurso(alunoMap.getString("serie.id.codCurso"));
		paramsVbApoiAluno.setTurno(alunoMap.getString("serie.id.codTurno"));
		paramsVbApoiAluno.setCurriculo(alunoMap.getString("serie.id.codCurriculo"));
		// Checks presence first so that an absent key passes null instead of going through
		// getBigDecimal.
		paramsVbApoiAluno.setSerie(alunoMap.get("serie.id.codSerie") == null ? null: alunoMap.getBigDecimal("serie.id.codSerie"));
		paramsVbApoiAluno.setNome_compl(a.getNomeCompleto());
		paramsVbApoiAluno.setNome_abrev(a.getNomeAbreviado());
		// These three values are unboxed without a null check, so a null year or semester throws
		// NullPointerException before the procedure runs.
		paramsVbApoiAluno.setAnoconcl_2g(BigDecimal.valueOf(a.getAnoConclusao2Grau().shortValue()));
		paramsVbApoiAluno.setTipo_ingresso(alunoMap.getString("tipoIngresso.codTipoIngresso"));
		paramsVbApoiAluno.setAno_ingresso(BigDecimal.valueOf(a.getAnoIngresso().shortValue()));
		paramsVbApoiAluno.setSem_ingresso(BigDecimal.valueOf(a.getSemestreIngresso().byteValue()));
		paramsVbApoiAluno.setSit_aluno(a.getSituacaoAluno() == null ? null: a.getSituacaoAluno().toString());
		paramsVbApoiAluno.setCred_educativo(a.getCreditoEducativo() ==  null ? null: a.getCreditoEducativo().toString());
		paramsVbApoiAluno.setTurma_pref(a.getTurmaPreferencial());
		paramsVbApoiAluno.setGrupo(alunoMap.getString("grupoAluno.grupo"));
		paramsVbApoiAluno.setAreacnpq(alunoMap.getString("areaCnpq.areaCnpq"));
		paramsVbApoiAluno.setDiscipoutraserie(a.getDisciplinasOutraSerie() == null ? null: a.getDisciplinasOutraSerie().toString());
		paramsVbApoiAluno.setRef_aluno_ant(alunoMap.getString("alunoAnterior.codAluno"));
		paramsVbApoiAluno.setSit_aprov(a.getSituacaoAprovado() == null ? null: a.getSituacaoAprovado().toString());
		paramsVbApoiAluno.setCod_cartao(a.getCodCartao());
		paramsVbApoiAluno.setDt_ingresso(a.getDataIngresso());
		paramsVbApoiAluno.setE_mail_interno(a.getEMailInterno());
		// Widened to long before conversion, so the call number keeps its full value.
		paramsVbApoiAluno.setNum_chamada(a.getNumChamada() == null ? null: BigDecimal.valueOf(a.getNumChamada().longValue()));
		paramsVbApoiAluno.setCurso_ant(a.getCursoAnterior());
		paramsVbApoiAluno.setUnidade_fisica(a.getUnidadeFisica());
		paramsVbApoiAluno.setPessoa(alunoMap.get("pessoa.codPessoa") == null ? null: alunoMap.getBigDecimal("pessoa.codPessoa"));
        paramsVbApoiAluno.setOutra_faculdade(a.getOutraFaculdade());
        paramsVbApoiAluno.setCidade_2g(a.getCidadeConclusao2Grau());
        paramsVbApoiAluno.setPais_2g(a.getPaisConclusao2Grau());
        paramsVbApoiAluno.setCreditos(a.getCreditos() == null ? null: BigDecimal.valueOf(a.getCreditos().shortValue()));
        paramsVbApoiAluno.setObs_aluno_finan(a.getObsFinanceiraDoAluno());
        paramsVbApoiAluno.setRepresentante_turma(a.getRepresentanteTurma() == null ? null: a.getRepresentanteTurma().toString());
        paramsVbApoiAluno.setTipo_aluno(a.getTipoAluno());
        paramsVbApoiAluno.setFaculdade_conveniada(alunoMap.getString("conveniada.faculdade"));
        
		// The procedure reports failure through getErro rather than by throwing. LyceumException
		// must be unchecked here, so throwing it rolls back the insert above under @Transactional.
		A_apoi_ly_aluno.execute(repositorio, paramsVbApoiAluno);
		
		if(!(Validacoes.ehNullOuVazio(paramsVbApoiAluno.getErro()))){
			throw new LyceumException(paramsVbApoiAluno.getErro());
		}
		
		// Business rules run only after the procedure has succeeded.
		efetivaRegrasNegocioAluno(novoAluno.getCodAluno(), alunoMap, TipoValidacao.insercao);

		// Flex fields are optional and are stored under the new student code once the student row
		// exists.
		if(alunoMap.get("Flex Fields") != null){
			DataMap flexFieldsMap = (DataMap)alunoMap.get("Flex Fields") ;
			inserirFlexFieldsDoAluno(flexFieldsMap, codAluno);
		}
		
		return codAluno;
	}
	
	@Override
	@Transactional
	public void alterarUnidadeEnsinoAluno(String codAluno, String codUnidadeEnsino){
		// Validacao
		LyceumException lyceumException = new LyceumException();
		// Both checks add to one exception before it is thrown, so two missing fields are reported
		// together.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codUnidadeEnsino, "Código da Unidade de Ensino", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		Aluno a = (Aluno)repositorio.buscarPorId(codAluno, Aluno.class);
		if(a == null){
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.aluno.alteracao.aluno.nao.existe", codAluno));
		}		
		
		UnidadeEnsino ue = (UnidadeEnsino)repositorio.buscarPorId(codUnidadeEnsino, UnidadeEnsino.class);
		if(ue == null){
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.aluno.alteracao.unidade.ensino.nao.existe", codUnidadeEnsino));
		}
		
		// The entity is detached, changed and merged back, so the new unit reaches the persistence
		// context only through merge. The flush sends the update before returning, so database
		// errors surface inside this call.
		repositorio.detatch(a);
		a.setUnidadeEnsino(ue);
		repositorio.merge(a);
		repositorio.flush();
	}

	@Override
	@Transactional
	public DataMap obterDadosIngressoDoAluno(String codAluno) {		
		
		// A null or empty code returns null without querying.
		if(Validacoes.ehNullOuVazio(codAluno)){
			return null;
		}
		
		DataMap dadosIngressoAluno = new DataMap();

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);

		// JPQL path navigation is an inner join, so a student whose pessoa, serie, unidadeEnsino
		// or tipoIngresso is null yields no row, and the method then returns null as if the
		// student did not exist.
		List<DataMap> listaAlunosMap = repositorio.buscarJPQLMap("SELECT a.codAluno as codAluno, a.pessoa.codPessoa as codPessoa, a.turmaPreferencial as turmaPreferencial, " +
				"a.serie.id.codCurso as codCurso, a.serie.id.codTurno as codTurno, a.serie.id.codCurriculo as codCurriculo, a.serie.id.codSerie as codSerie, " +
				"a.anoIngresso as anoIngresso, a.semestreIngresso as semestreIngresso, " +
				"a.unidadeEnsino.unidadeEns as unidadeEns, a.unidadeFisica as unidadeFisica, a.tipoIngresso.codTipoIngresso as codTipoIngresso, a.anoConclusao2Grau as anoConclusao2Grau, " +
				"a.tipoAluno as tipoAluno, a.EMailInterno as EmailInterno, a.dataIngresso as dataIngresso " +
				"FROM Aluno a " +
				"WHERE a.codAluno = :codAluno ",
				pars);
				
		if(listaAlunosMap == null || listaAlunosMap.isEmpty()){
			return null;
		}
		
		// The code is the student key, so the first row is the only one.
		dadosIngressoAluno = listaAlunosMap.get(0);
		return dadosIngressoAluno;
	}
	
	@Override
	public List<DataMap> listarPerfisDeAlunos(String codDisciplina, String codTurma, Short ano, Byte periodo) {
				
		List<DataMap> perfisAlunos = null;
		
		perfisAlunos = listarMatriculasRemanejadas(codDisciplina, codTurma, ano, periodo);
		
		// Name first, then code, discipline and class as tie-breakers, so students with equal
		// names keep a stable order.
		SortCriteria criterios = new SortCriteria();
		criterios.add("nomeCompleto", "ASC");
		criterios.add("codAluno", "ASC");
		criterios.add("codDisciplina", "ASC");
		criterios.add("codTurma", "ASC");

		perfisAlunos = Formatador.sortDataMapList(perfisAlunos, criterios);
		
		Boolean dolPerfilComFoto = false;
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		
		// When several option rows exist, the last one decides. An empty list leaves the photo
		// flag false.
		for(Ly_opcoes_online opcoes:opcoesOnline){
			dolPerfilComFoto = opcoes.getDol_perfil_com_foto().equals("S");
		}
		
		for(DataMap perfilAluno : perfisAlunos){
			
			perfilAluno.put("perfilComFoto", dolPerfilComFoto);
			
			String codAluno = perfilAluno.getString("codAluno");
			List<DataMap> responsaveis = listarTelefonesResponsaveisLegaisPais(codAluno);
			
			Boolean existePapelPai = false;
			Boolean existePapelMae = false;
			Boolean existePapelResponsavel = false;		
			
			// The first pass only records which roles exist. The second pass fills phones and
			// names based on those flags.
			for (DataMap responsavel : responsaveis) {
				
				String papel = responsavel.get("papel") != null ? responsavel.getString("papel") : "";
				
				if(papel.equalsIgnoreCase("Pai")){
					
					existePapelPai = true;
				}
				
				// Matches both the accented and the unaccented spelling, ignoring case.
				if(papel.equalsIgnoreCase("Mãe") || papel.equalsIgnoreCase("mae")){
					
					existePapelMae = true;
				}
				
				// A missing resp_legal defaults to a blank, so that row never counts as a legal
				// guardian.
				Character resp_legal = responsavel.get("resp_legal") != null ? responsavel.getCharacter("resp_legal") : ' ';
				
				if(resp_legal.equals('S')){
					
					existePapelResponsavel = true;
				}
			}			
			
			// When several responsibles share a role, each later row overwrites the phone. The
			// name is written only while still null, so the first name wins, and so does a name
			// already loaded from LY_PESSOA.
			for(DataMap responsavel : responsaveis){
				
				String papel = responsavel.get("papel") != null ? responsavel.getString("papel") : "";
				String nome = responsavel.getString("nome_compl");
				
				// With DDD "11" and fone "5555-0000" this gives "11-5555-0000". A missing DDD
				// gives the number alone, and both missing give "".
				String ddd_fone = (responsavel.getString("DDDfone") != null ? responsavel.getString("DDDfone") + "-" : "");
				String telefone = ddd_fone + (responsavel.getString("fone") != null ? responsavel.getString("fone") : "");				
				
				// Preenche telefone e, se ainda vazio, nome do pai, da mae e do responsavel legal
				if(existePapelPai && papel.equalsIgnoreCase("Pai")){
					perfilAluno.put("telefonePai", telefone);							
					
					if(perfilAluno.get("nomePai") == null){
						perfilAluno.put("nomePai", nome);
					}
				}
				
				if(existePapelMae && (papel.equalsIgnoreCase("Mãe") || papel.equalsIgnoreCase("mae"))){
					perfilAluno.put("telefoneMae", telefone);		
					
					if(perfilAluno.get("nomeMae") == null){
						perfilAluno.put("nomeMae", nome);
					}
				}
				
				if(existePapelResponsavel){
					
					Character resp_legal = responsavel.get("resp_legal") != null ? responsavel.getCharacter("resp_legal") : ' ';
					
					if(resp_legal.equals('S')){
						
						perfilAluno.put("telefoneResponsavel", telefone);
						
						if(perfilAluno.get("nomeResponsavel") == null){
							perfilAluno.put("nomeResponsavel", nome);
						}
					}
				}
			}
						
			// Without a father record, nomePai keeps the value from the person row. The same
			// applies to the mother and the responsible below.
			if(!existePapelPai){
				perfilAluno.put("nomePai", perfilAluno.getString("nomePai"));
			}
			
			if(!existePapelMae){
				perfilAluno.put("nomeMae", perfilAluno.getString("nomeMae"));
			}
			
			if(!existePapelResponsavel){
				perfilAluno.put("nomeResponsavel", perfilAluno.getString("nomeResponsavel"));
				perfilAluno.put("telefoneResponsavel", perfilAluno.getString("telefoneResponsavel"));
			}
		}
		
		return perfisAlunos;
	}
	
	/*
	 * Retorna as matriculas regulares da turma e tambem os alunos remanejados na grade
	 * que nao possuem matricula regular na disciplina
	 */
	private List<DataMap> listarMatriculasRemanejadas(String codDisciplina, String codTurma, Short ano, Byte periodo){
		
		List<DataMap> matriculasRemanejadas = new ArrayList<DataMap>();
		
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);

		StringBuilder consulta = new StringBuilder();
		
		consulta.append(" SELECT a.PESSOA AS codPessoa, ");
		consulta.append("   m.ALUNO AS codAluno, ");
		// The first branch prefers the social name and falls back to the full name. The second
		// branch uses only the full name, and the sort by nomeCompleto follows these values.
		consulta.append("   ISNULL(a.NOME_SOCIAL, a.NOME_COMPL) AS nomeCompleto, ");
		consulta.append("   m.NUM_CHAMADA num_chamada, ");
		consulta.append("   m.SIT_MATRICULA AS situacaoMatricula, ");
		consulta.append("   m.CONCEITO_FIM AS conceito_fim, ");
		consulta.append("   a.CURSO AS curso, ");
		consulta.append("   a.CURSO_ANT AS cursoAnterior, ");
		consulta.append("   p.NOME_EMPRESA AS empresa, ");
		consulta.append("   p.CARGO AS cargo, ");
		consulta.append("   p.FONE AS telefoneResidencial, ");
		consulta.append("   p.FONE_COM AS telefoneComercial, ");
		consulta.append("   p.CELULAR AS celular, ");
		consulta.append("   a.OUTRA_FACULDADE AS instituicao, ");
		consulta.append("   p.E_MAIL AS emailExterno, ");
		consulta.append("   aa.AREA_CONCENTRACAO AS areaConcentracao, ");
		consulta.append("   p.NOME_PAI AS nomePai, ");
		consulta.append("   p.NOME_MAE AS nomeMae, ");
		consulta.append("   p.RESP_NOME_COMPL AS nomeResponsavel, ");
		consulta.append("   p.RESP_FONE AS telefoneResponsavel ");
		consulta.append(" FROM LY_MATRICULA m ");
		consulta.append(" INNER JOIN LY_ALUNO a ON m.ALUNO = a.ALUNO ");
		consulta.append(" INNER JOIN LY_PESSOA p ON a.PESSOA = p.PESSOA ");
		// A left join, so students without a concentration area still appear, with
		// areaConcentracao null.
		consulta.append(" LEFT OUTER JOIN LY_ALUNO_AREA aa ON a.CURSO = aa.CURSO ");
		consulta.append("   AND a.TURNO = aa.TURNO ");
		consulta.append("   AND a.CURRICULO = aa.CURRICULO ");
		consulta.append("   AND a.ALUNO = aa.ALUNO ");
		consulta.append(" WHERE m.DISCIPLINA = :codDisciplina ");
		consulta.append("   AND ( "); 
		consulta.append("     m.TURMA = :codTurma "); 
		// A student matches when enrolled in the class itself or in either of its subclasses.
		consulta.append("     OR m.SUBTURMA1 = :codTurma ");
		consulta.append("     OR m.SUBTURMA2 = :codTurma "); 
		consulta.append("   ) ");
		consulta.append("   AND m.ANO = :ano ");
		consulta.append("   AND m.SEMESTRE = :periodo ");
		// UNION takes column names from the first SELECT, so the second branch's 'Remanejado'
		// comes back under situacaoMatricula. UNION also drops rows that are identical in every
		// column.
		consulta.append(" UNION ");
		consulta.append(" SELECT a.PESSOA AS codPessoa, ");
		consulta.append("   mg.ALUNO AS codAluno, ");
		consulta.append("   a.NOME_COMPL AS nomeCompleto, ");
		consulta.append("   mg.NUM_CHAMADA AS num_chamada, ");
		consulta.append("   'Remanejado' AS sit_matricula, ");
		consulta.append("   NULL AS conceito_fim, ");
		consulta.append("   a.CURSO AS curso, ");
		consulta.append("   a.CURSO_ANT AS cursoAnterior, ");
		consulta.append("   p.NOME_EMPRESA AS empresa, ");
		consulta.append("   p.CARGO AS cargo, ");
		consulta.append("   p.FONE AS telefoneResidencial, ");
		consulta.append("   p.FONE_COM AS telefoneComercial, ");
		consulta.append("   p.CELULAR AS celular, ");
		consulta.append("   a.OUTRA_FACULDADE AS instituicao, ");
		consulta.append("   p.E_MAIL AS emailExterno, ");
		consulta.append("   aa.AREA_CONCENTRACAO AS areaConcentracao, ");
		consulta.append("   p.NOME_PAI AS nomePai, ");
		consulta.append("   p.NOME_MAE AS nomeMae, ");
		consulta.append("   p.RESP_NOME_COMPL AS nomeResponsavel, ");
		consulta.append("   p.RESP_FONE AS telefoneResponsavel ");
		consulta.append(" FROM LY_GRADE_TURMA gt ");
		consulta.append(" INNER JOIN LY_MATGRADE mg ON gt.GRADE_ID = mg.GRADE_ID ");
		consulta.append(" INNER JOIN LY_ALUNO a ON mg.ALUNO = a.ALUNO ");
		consulta.append(" INNER JOIN LY_PESSOA p ON a.PESSOA = p.PESSOA ");
		consulta.append(" LEFT OUTER JOIN LY_ALUNO_AREA aa ON a.CURSO = aa.CURSO ");
		consulta.append("   AND a.TURNO = aa.TURNO ");
		consulta.append("   AND a.CURRICULO = aa.CURRICULO ");
		consulta.append("   AND a.ALUNO = aa.ALUNO ");
		consulta.append(" WHERE gt.DISCIPLINA = :codDisciplina ");
		consulta.append("   AND gt.TURMA = :codTurma ");
		consulta.append("   AND gt.ANO = :ano ");
		consulta.append("   AND gt.SEMESTRE = :periodo ");
		consulta.append("   AND mg.SIT_MATGRADE = 'Remanejado' ");
		consulta.append("   AND NOT EXISTS ");
		consulta.append("   ( ");
		consulta.append("     SELECT 1 AS existe ");
		consulta.append("     FROM LY_MATRICULA m ");
		consulta.append("     WHERE m.DISCIPLINA = gt.DISCIPLINA ");
		consulta.append("       AND m.TURMA = gt.TURMA ");
		consulta.append("       AND m.ANO = gt.ANO ");
		consulta.append("       AND m.SEMESTRE = gt.SEMESTRE ");		
		consulta.append("   ) ");
		
		matriculasRemanejadas = repositorio.buscarSqlMap(consulta.toString(), pars);
		
		return matriculasRemanejadas;
	}
	
	private List<DataMap> listarTelefonesResponsaveisLegaisPais (String codAluno){
		
		List<DataMap> responsaveisLegais = new ArrayList<DataMap>();
		
		DataMap parsCodAluno = new DataMap();
		parsCodAluno.put("codAluno", codAluno);

		StringBuilder consulta = new StringBuilder();
		
		consulta.append(" SELECT p.PESSOA AS pessoa, ");
		consulta.append("   p.DDD_FONE AS DDDfone, ");
		consulta.append("   p.FONE AS fone, ");
		consulta.append("   rp.PAPEL AS papel, ");
		consulta.append("   rp.RESP_LEGAL AS resp_legal, ");
		consulta.append("   p.NOME_COMPL AS nome_compl");
		consulta.append(" FROM LY_PESSOA p ");
		// rp.pessoa is the student's person, and rp.pessoa_papel is the related person whose name
		// and phone are returned.
		consulta.append(" INNER JOIN LY_RELACIONAMENTO_PESSOA rp ON p.pessoa = rp.pessoa_papel ");
		// aluno is the key of LY_ALUNO, so the subquery gives at most one person. An unknown
		// student makes the comparison false and returns no rows.
		consulta.append(" WHERE rp.pessoa = ");
		consulta.append("   ( ");
		consulta.append("     SELECT p.pessoa ");
		consulta.append("     FROM LY_PESSOA p ");
		consulta.append("     INNER JOIN LY_ALUNO a ON p.pessoa = a.pessoa ");
		consulta.append("     WHERE a.aluno = :codAluno ");
		consulta.append("   ) ");

		responsaveisLegais = repositorio.buscarSqlMap(consulta.toString(), parsCodAluno);		
		return responsaveisLegais;
	}
}
