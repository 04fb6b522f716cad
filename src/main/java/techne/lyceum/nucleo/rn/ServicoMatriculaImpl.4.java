package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.data.DB;
import techne.lyceum.data.storedprocedures.Calcula_valor_servico;
import techne.lyceum.data.storedprocedures.Obtem_servico_disciplina;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.nucleo.tabela.Ly_progressao_aceite;
import techne.lyceum.nucleo.td.ContextoTD;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.HtmlParser;
import techne.lyceum.util.Validacoes;

@Service("servicoMatricula")
public class ServicoMatriculaImpl implements ServicoMatricula
{
	private Repositorio repositorio;
	
	private DB db;
	private ServicoSecretariaVirtual servicoSecretariaVirtual;
	private HtmlParser htmlParser;

	@Override
	public List<DataMap> listarSolicitacaoServico(String codAluno, Date dataInicio, Date dataFim, String servico)
	{
		List<DataMap> solicitacaoServico = new ArrayList<>();

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");

		Validacoes.validarCampoObrigatorio(dataFim, "Data de Fim");

		Validacoes.validarCampoObrigatorio(servico, "Serviço");

		Map<String, Object> parametros = new HashMap<String, Object>();

		parametros.put("codAluno", codAluno);

		parametros.put("dataInicio", dataInicio);

		parametros.put("dataFim", dataFim);

		parametros.put("servico", servico);

		StringBuilder consultaHQL = new StringBuilder();

		consultaHQL
				.append(" SELECT ss.solicitacao AS solicitacao ")
				.append(" FROM SolicitacaoServico ss ")
				.append(" WHERE ss.aluno.codAluno = :codAluno ")
				.append("   AND (ss.data between :dataInicio AND :dataFim) ")
				.append("   AND EXISTS ")
				.append("   ( ")
				.append("     SELECT iss.solicitacaoServico.solicitacao AS solicitacao ")
				.append("     FROM ItemSolicitacaoServico iss ")
				.append("     WHERE iss.solicitacaoServico.solicitacao = ss.solicitacao ")
				.append("       AND iss.servicoSecretaria.servico = :servico ")
				.append("    ) ");

		solicitacaoServico = repositorio.buscarJPQLMap(consultaHQL
				.toString(), parametros);

		return solicitacaoServico;

	}

	@Override
	public List<DataMap> listarAlunoSerie(String codAluno)
	{
		List<DataMap> alunoSerie = new ArrayList<>();

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Map<String, Object> parametros = new HashMap<String, Object>();

		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();

		consultaHQL
				.append(" SELECT s.progrediu AS progrediu ")
				.append(" FROM AlunoSerie s ")
				.append(" JOIN s.aluno a ")
				.append(" WHERE  s.id.aluno = :codAluno ")
				.append(" ORDER BY s.id.ano DESC, s.id.periodo ");

		alunoSerie = repositorio.buscarJPQLMap(
				consultaHQL.toString(), parametros);

		return alunoSerie;

	}

	@Override
	public List<DataMap> listarMatriculasInstitucional(String codAluno)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Map<String, Object> parametros = new HashMap<String, Object>();

				parametros.put("codAluno", codAluno);

				StringBuilder consultaHQL = new StringBuilder();

				consultaHQL
						.append(" select mi.id.aluno as aluno, ")
						.append(" 	mi.id.anoMatrInst as ano,  ")
						.append(" 	mi.id.semMatrInst as semestre,  ")
						.append(" 	mi.dtMatrInst as data, ")
						.append(" 	per.idReduzida as idreduzida, ")
						.append(" 	per.descricao as descricaoPeriodo, ")
						.append(" 	mi.motivo as motivo, ")
						.append(" 	mi.obs as obs ")
						.append(" from Matrinstitucional mi, PeriodoLetivo per ")
						.append(" where ")
						.append(" mi.id.anoMatrInst = per.id.ano ")
						.append(" and mi.id.semMatrInst = per.id.periodo ")
						.append(" and mi.id.aluno = :codAluno ");

				return repositorio.buscarJPQLMap(
						consultaHQL.toString(), parametros);
	}

	@Transactional
	@Override
	public void inserirAuditoriaAceite(String codAluno, Short ano,
			Byte semestre, Boolean aceitouProgressao)
	{
		try
		{

			Ly_progressao_aceite progressao = new Ly_progressao_aceite();

			progressao.setAluno(codAluno);

			progressao.setAno(ano);

			progressao.setPeriodo(semestre);

			progressao.setProgressao_aceita(
					Formatador.toSN(aceitouProgressao).charAt(0));

			// The acceptance is timestamped at the moment of the call.
			progressao.setData_aceite(Calendar.getInstance().getTime());

			repositorio.inserir(progressao);

			// Flushing inside the try makes persistence errors surface here, where they are
			// replaced by the audit message; the original exception is not kept.
			repositorio.flush();
		}
		catch (Exception e)
		{

			throw new LyceumException(MensagemLyceum
					.get("aonline.matricula.problema.auditoria.aceite.matricula.sem.progressao"));
		}

	}

	@Transactional
	@Override
	public void autorizarMatriculaSemProgressao(ContextoTD contexto,
			ConfigMatricula configMatricula,
			Boolean progressaoAceita)
	{
		Validacoes.validarCampoObrigatorio(contexto, "Contexto de Matrícula");

		Validacoes.validarCampoObrigatorio(configMatricula,
				"Opções de Matrícula");

		// A null flag counts as refusal; only an explicit true lets the request be recorded.
		if (progressaoAceita == null
				|| !progressaoAceita)
		{
			throw new LyceumException(
					configMatricula.getMensagem_nao_autoriza());
		}

		SolicitacaoServicoTD solicitacao = new SolicitacaoServicoTD();

		solicitacao.setCodAluno(contexto.getAluno());

		// One unit of the service configured for enrollment without progression is added to a
		// fresh item list.
		servicoSecretariaVirtual.adicionaItemSolicitacao(
				new ArrayList<>(),
				configMatricula.getServico(), 1L,
				"",
				progressaoAceita,
				"",
				"",
				solicitacao, null);

		servicoSecretariaVirtual
				.gravarSolicitacaoEObterProtocolo(solicitacao);

		// The context is marked only after the request is saved, so a failure while saving leaves
		// it unmarked.
		contexto.setJaValidouProgressao(true);

		repositorio.flush();
	}

	@Override
	public boolean checarConfiguracaoRequerimento(String codCurso)
	{
		Validacoes.validarCampoObrigatorio(codCurso, "Código do curso");
		DataMap mapReq = new DataMap();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT rm.CURSO as curso, ")
		   .append("   rm.REQ as req, ")
		   .append("   rm.NOME_RELATORIO as nomeRelatorio, ")
		   .append("   rm.CONTEUDO as conteudo ")
		   .append(" From LY_REQ_MATRICULA rm ")
		   .append(" Where rm.CURSO = :codCurso ");
		
		DataMap params = new DataMap();
		params.put("codCurso", codCurso);
		
		mapReq = repositorio.buscaResultadoUnicoSql(sql.toString(), params);
		// True only when the course has a template row and its content is not empty.
		if (mapReq != null && !Validacoes.ehNullOuVazio(mapReq.getString("conteudo")))
		{
			return true;
		}
		
		return false;
	}
	
	@Override
	public String obterRequerimentoMatriculaAluno(String codAluno, String codCurso, Short ano, Byte periodo, String tipoMatricula, boolean secretaria)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		DataMap totalTags = new DataMap();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT rm.CURSO as curso, ")
		   .append("   rm.REQ as req, ")
		   .append("   rm.NOME_RELATORIO as nomeRelatorio, ")
		   .append("   rm.CONTEUDO as conteudo ")
		   .append(" From LY_REQ_MATRICULA rm ")
		   .append(" Where rm.CURSO = :codCurso ");
		
		DataMap params = new DataMap();
		params.put("codCurso", codCurso);
		
		DataMap mapReq = repositorio.buscaResultadoUnicoSql(sql.toString(), params);
		// A course with no LY_REQ_MATRICULA row yields an empty string rather than an error.
		// Unlike checarConfiguracaoRequerimento, an empty CONTEUDO does not stop processing here.
		if (mapReq != null && !mapReq.isEmpty())
		{
			String turno = "";
			String codCurriculo = "";
			String codSerie = "";
			
			DataMap tagsDadosAlunos = htmlParser.obterDadosAluno(codAluno);
			if (tagsDadosAlunos != null && !tagsDadosAlunos.isEmpty())
			{
				totalTags.putAll(tagsDadosAlunos);
				turno = tagsDadosAlunos.getString("TURNO");
				codSerie = tagsDadosAlunos.getString("SERIE");
				codCurriculo = tagsDadosAlunos.getString("CURRICULO");
			}
			
			DataMap tagsRespFinan = htmlParser.obterDadosResponsavelFinanceiroMatricula(codAluno, codCurso, ano, periodo);
			if (tagsRespFinan != null && !tagsRespFinan.isEmpty())
			{
				totalTags.putAll(tagsRespFinan);
			}
			
			List<DataMap> dadosDisciplinas = null;
			
			// Only the exact text "Matrícula", with the accent, selects enrolled disciplines. Any
			// other value, including null, uses pre-enrollment data.
			if ("Matrícula".equals(tipoMatricula))
			{
				dadosDisciplinas = htmlParser.listarDadosMatriculaRequerimento(codAluno, ano, periodo);
			}
			else
			{
				dadosDisciplinas = htmlParser.listarDadosPreMatriculaRequerimento(codAluno, ano, periodo);
			}
			
			if (dadosDisciplinas != null)
			{
				for (int i = 0; i < dadosDisciplinas.size(); i++)
				{
					DataMap m = dadosDisciplinas.get(i);
					for (String key : m.keySet())
					{
						// Each discipline's tags get a 1-based suffix so rows don't overwrite each
						// other; the first row's DISCIPLINA becomes DISCIPLINA1, the second's
						// DISCIPLINA2.
						totalTags.put(key + (i + 1), m.get(key));
					}
					
					String codDisciplina = m.getString("DISCIPLINA");
					// VALOR_SERVICO uses the same suffix as the row's other tags and holds null
					// when no service is found for that discipline.
					totalTags.put("VALOR_SERVICO" + (i + 1), obterValorServicoDisciplina(codAluno, ano, periodo, codCurso, turno, codCurriculo, new Short(codSerie), codDisciplina));
				}
			}
			
			// This must come after the student tags are merged, because it copies UNID_FISICA_NOME
			// from them.
			totalTags.put("NOME_FACULDADE", totalTags.getString("UNID_FISICA_NOME"));
			totalTags.put("TIPO_MATRICULA", tipoMatricula);
			totalTags.put("ANO_MATRICULA", ano);
			totalTags.put("PERIODO_MATRICULA", periodo);
			
			totalTags.put("SERIE_PERIODO", totalTags.getString("SERIE"));
			
			GregorianCalendar gc = new GregorianCalendar();
			Locale br = new Locale("pt", "BR");
			// Calendar months are zero-based, so the two-digit month tag is shifted down by one;
			// "03" becomes 2, which renders as "março" under the pt-BR locale.
			gc.set(Calendar.MONTH, (new Integer(totalTags.getString("MM"))) - 1);
			
		    totalTags.put("MM", gc.getDisplayName(Calendar.MONTH, Calendar.LONG, br));
			
		    // The image path depends on which application renders the document, the secretariat or
		    // the online portal.
		    if (secretaria)
			{
				totalTags.put("FIGURA_REQ", "<img src=\"/Secretaria/Secretaria/imagemLyceum?codAluno="+codAluno+"&tipoDocumento=RequerimentoMatricula\">");	
			}
			else
			{
				totalTags.put("FIGURA_REQ", "<img src=\"/AOnline/imagemLyceum?codAluno="+codAluno+"&tipoDocumento=RequerimentoMatricula\">");
			}
			
			// Custom tags are merged last, after all built-in tags.
			totalTags.putAll(db.busca("a_TAGS_CUSTOM_REQUERIMENTO",codAluno, codCurso, turno, codCurriculo, new Short(codSerie), ano, periodo, tipoMatricula));
			
			
			// The template is stored as bytes in CONTEUDO, and its tags are replaced with the
			// merged values.
			return htmlParser.trocaTagsHtml(totalTags, (byte[])mapReq.get("conteudo"));
		}
		
		return "";
	}
	
	private BigDecimal obterValorServicoDisciplina(String codAluno, Short ano, Byte periodo, String codCurso, String turno, String codCurriculo, Short codSerie, String codDisciplina)
	{
		Obtem_servico_disciplina.Params parsBuscaServico = new Obtem_servico_disciplina.Params();
		parsBuscaServico.setP_aluno(codAluno);
		parsBuscaServico.setP_ano(new BigDecimal(ano));
		parsBuscaServico.setP_periodo(new BigDecimal(periodo));
		parsBuscaServico.setP_curso(codCurso);
		parsBuscaServico.setP_turno(turno);
		parsBuscaServico.setP_curriculo(codCurriculo);
		parsBuscaServico.setP_serie(new BigDecimal(codSerie));
		parsBuscaServico.setP_disciplina(codDisciplina);
		// The procedure fills P_servico on the same Params object. The value is calculated only
		// when a service was found; otherwise the result is null.
		Obtem_servico_disciplina.execute(repositorio, parsBuscaServico);
		
		if (!Validacoes.ehNullOuVazio(parsBuscaServico.getP_servico()))
		{
			//Buscar o valor do serviço
			Calcula_valor_servico.Params paramsValorServico = new Calcula_valor_servico.Params();
			
			paramsValorServico.setP_servico(parsBuscaServico.getP_servico());
			paramsValorServico.setP_aluno(codAluno);
			paramsValorServico.setP_ano(new BigDecimal(ano));
			paramsValorServico.setP_periodo(new BigDecimal(periodo));
			
			Calcula_valor_servico.execute(repositorio, paramsValorServico);
			
			return paramsValorServico.getP_valor();
		}
		
		return null;
	}
	
	@Override
	public List<DataMap> obterInformacoesAlunosMatricula(
			String codDisciplina,
			String codTurma,
			Short ano,
			Byte periodo)
	{
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Ano");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Período");
		
		StringBuilder sql = new StringBuilder();
	
		// A student's social name takes precedence over the full name when present.
		sql
			.append(" select m.aluno, ISNULL(a.nome_social, a.nome_compl) AS nome_compl, m.num_chamada, ")
			.append(" a.curso, m.sit_matricula, a.pessoa, a.sit_aluno ")
			.append(" from ly_matricula m, ly_aluno a ")
			.append(" where disciplina = :codDisciplina ")
			.append(" and (  ")
			.append("  turma = :codTurma ")
			.append("   or subturma1 = :codTurma ")
			.append("   or subturma2 = :codTurma) ")
			.append(" and ano = :ano ")
			.append(" and m.aluno = a.aluno ")
			.append(" and semestre = :periodo ");

		DataMap params = new DataMap();
		
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		List<DataMap> alunos = repositorio.buscarSqlMap(	
				sql.toString(), params);
		
		return alunos;
	}
	
	@Override
	public DataMap verMatricula(String aluno, String disciplina){
		// Enrolled disciplines are checked first, then pre-enrollment. The result may be null or
		// empty when the student has neither.
		DataMap verMatricula = new DataMap();
		
			verMatricula = obterAnoSemestreDaDisciplinaMatriculadaDoAluno(aluno, disciplina);
			if (verMatricula != null && !verMatricula.isEmpty())
			{
				verMatricula.put("tipoMatricula", TipoMatricula.Matricula);
			}
			else
			{
				verMatricula = obterAnoSemestreDaDisciplinaPreMatriculadaDoAluno(aluno, disciplina);
				
				if (verMatricula != null && !verMatricula.isEmpty())
				{
					verMatricula.put("tipoMatricula", TipoMatricula.PreMatricula);
				}
			}
		return verMatricula;
	}
	
	private DataMap obterAnoSemestreDaDisciplinaMatriculadaDoAluno(String aluno, String disciplina) {
		DataMap anoSemestre = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		
		parametros.put("disciplina", disciplina);
		parametros.put("aluno", aluno);
		
		String consultaSQL = new StringBuilder()
		.append(" SELECT ANO AS ano, ")
		.append("    SEMESTRE AS semestre ")
		.append(" FROM LY_MATRICULA ")
		.append(" WHERE DISCIPLINA = :disciplina ")
		.append("   AND ALUNO = :aluno ")
		.append("   AND SIT_MATRICULA IN ('Aprovado', 'Dispensado', 'Matriculado') ")
		.toString();
		
		anoSemestre = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);
		
		return anoSemestre;
	}

	private DataMap obterAnoSemestreDaDisciplinaPreMatriculadaDoAluno(String aluno, String disciplina) {
		DataMap anoSemestre = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		
		parametros.put("disciplina", disciplina);
		parametros.put("aluno", aluno);
		
		String consultaSQL = new StringBuilder()
		.append(" SELECT ANO AS ano, ")
		.append("    SEMESTRE AS semestre ")
		.append(" FROM LY_PRE_MATRICULA ")
		.append(" WHERE DISCIPLINA = :disciplina ")
		.append("   AND ALUNO = :aluno ")
		.toString();
		
		anoSemestre = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);
		
		return anoSemestre;
	}

	@Override
	public List<DataMap> listarMatriculas(Short ano, Byte semestre, String codDisciplina,
			String codTurma,List<String> listaCodigosAlunos,List<String> listaSituacoesMatricula)
	{
		StringBuilder consulta = new StringBuilder();
		
		consulta.append("SELECT DISTINCT m.ANO as ano, m.SEMESTRE as semestre, m.DISCIPLINA as disciplina, m.TURMA as turma, m.ALUNO as aluno, m.SIT_MATRICULA as sit_matricula, m.CONCEITO_FIM as conceito_fim, m.TOT_AULAS as tot_aulas, m.PERC_PRESFIM as perc_presfim, a.NOME_COMPL as nome_compl_aluno, a.SIT_ALUNO as sit_aluno, t.DT_INICIO as dt_inicio_turma, t.DT_FIM as dt_fim_turma, d.NOME as nome_disciplina, m.SIT_DETALHE as sit_detalhe, d.tipo as tipo_disciplina, g.FL_FIELD_02 as tipo_disciplina_obrigatoria, m.FL_FIELD_01 as flfield01, m.FL_FIELD_02 as flfield02, m.FL_FIELD_03 as flfield03, m.FL_FIELD_04 as flfield04, m.FL_FIELD_05 as flfield05, m.FL_FIELD_06 as flfield06, m.FL_FIELD_07 as flfield07, m.FL_FIELD_08 as flfield08, m.FL_FIELD_09 as flfield09, m.FL_FIELD_10 as flfield10 ");
		consulta.append("FROM LY_MATRICULA m ");
		consulta.append("INNER JOIN LY_ALUNO a ON a.ALUNO = m.ALUNO ");
		consulta.append("INNER JOIN LY_TURMA t ON t.ANO = m.ANO AND t.SEMESTRE = m.SEMESTRE AND t.DISCIPLINA = m.DISCIPLINA AND t.TURMA = m.TURMA ");
		// LEFT JOIN keeps enrollments whose discipline is not in the student's curriculum grade;
		// tipo_disciplina_obrigatoria is null for those.
		consulta.append("LEFT JOIN LY_GRADE G ON G.CURSO = A.CURSO AND G.TURNO = A.TURNO AND G.CURRICULO = A.CURRICULO AND G.DISCIPLINA = T.DISCIPLINA ");
		consulta.append("INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = m.DISCIPLINA ");
		
		Map<String, Object> pars = new HashMap<>();
		
		// Empty lists count as absent filters, so with no filters the query runs without a WHERE
		// clause.
		if(ano == null && semestre == null && codDisciplina == null && codTurma == null 
				&& (listaCodigosAlunos == null || listaCodigosAlunos.isEmpty()) 
				&& (listaSituacoesMatricula == null || listaSituacoesMatricula.isEmpty())){
			return repositorio.buscarSqlMap(consulta.toString());				
		}else{
			consulta.append("WHERE ");
			// Records whether a condition has already been written, so that AND is placed only
			// between conditions.
			boolean maisDeUmParametro = false;
			if(ano != null){
				if(maisDeUmParametro){
					consulta.append("AND ");
				}					
				consulta.append("m.ANO = :ano ");
				pars.put("ano",ano);
				maisDeUmParametro = true;
			}
			
			if(semestre != null){
				if(maisDeUmParametro){
					consulta.append("AND ");
				}
				consulta.append("m.SEMESTRE = :semestre ");
				pars.put("semestre",semestre);
				maisDeUmParametro = true;
			}
			
			if(codDisciplina != null){
				if(maisDeUmParametro){
					consulta.append("AND ");
				}
				consulta.append("m.DISCIPLINA like :codDisciplina ");
				// This is a substring match: "MAT" is bound as "%MAT%".
				pars.put("codDisciplina",codDisciplina == null ? null : "%"+codDisciplina+"%");
				maisDeUmParametro = true;
			}	
			
			if(codTurma != null){
				if(maisDeUmParametro){
					consulta.append("AND ");
				}
				consulta.append("m.TURMA = :codTurma ");
				pars.put("codTurma",codTurma);
				maisDeUmParametro = true;
			}	
			
			if(listaCodigosAlunos != null && !listaCodigosAlunos.isEmpty()){
				if(maisDeUmParametro){
					consulta.append("AND ");
				}

				// each code is bound as its own named parameter
				boolean primeiroItem = true;
				int indice = 0;
				for(String item : listaCodigosAlunos){
					String nomeParametro = "aluno" + indice;
					if(primeiroItem){
						consulta.append("(m.ALUNO = :"+nomeParametro+" ");
					}else{
						consulta.append("OR m.ALUNO = :"+nomeParametro+" ");
					}
					pars.put(nomeParametro, item);
					indice++;
					
					primeiroItem = false;
				}
				// The parentheses keep the OR group together against the AND filters. With two
				// codes the fragment is "(m.ALUNO = :aluno0 OR m.ALUNO = :aluno1 )".
				consulta.append(") ");
				maisDeUmParametro = true;
			}
			
			if(listaSituacoesMatricula != null && !listaSituacoesMatricula.isEmpty()){
				if(maisDeUmParametro){
					consulta.append("AND ");
				}
				
				// Same pattern as the student codes, with parameters sitMatricula0, sitMatricula1
				// and so on.
				boolean primeiroItem = true;
				int indice = 0;
				for(String item : listaSituacoesMatricula){
					String nomeParametro = "sitMatricula" + indice;
					if(primeiroItem){
						consulta.append("(m.SIT_MATRICULA = :"+nomeParametro+" ");
					}else{
						consulta.append("OR m.SIT_MATRICULA = :"+nomeParametro+" ");
					}
					pars.put(nomeParametro, item);
					indice++;
					
					primeiroItem = false;
				}
				consulta.append(") ");
				maisDeUmParametro = true;
			}
			
		}
		
		return repositorio.buscarSqlMap(consulta.toString(),pars);
	}
	
}
