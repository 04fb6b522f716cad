package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.TabelaitemId;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.NivelPresenca;
import techne.lyceum.nucleo.modelo.Curriculo;
import techne.lyceum.nucleo.modelo.CurriculoId;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.Serie;
import techne.lyceum.nucleo.modelo.SerieId;
import techne.lyceum.nucleo.modelo.TipoDisciplina;
import techne.lyceum.nucleo.rn.dao.ServicoTurmaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.util.Validacoes;

@Service("servicoTurmaDAO")
public class ServicoTurmaDAOImpl extends ServicoTurmaDAOBase implements ServicoTurmaDAO {

	@Autowired
	private ServicoData servicoData;
	
	@Autowired
	private ServicoOpcoes servicoOpcoes;
	
	@Autowired
	private ServicoDisciplina servicoDisciplina;

	/**
	 * TURMA is matched by prefix, not equality: a codTurma of "T01" matches the turmas "T01" and
	 * "T01B" alike, so the other filters must narrow the result to a single row.
	 */
	private static final String QUERY_OBTER_TURMA_POR_CURSO_NIVEL_CURRICULO_SERIE_PERIODO_DISCIPLINA = 
	" SELECT TURMA, NIVEL " +
    " FROM LY_TURMA " +
    " WHERE CURSO = :codCurso " +
    "   AND TURNO = :turno " +
    "   AND NIVEL = :nivel " +
    "   AND DISCIPLINA = :codDisciplina " +
    "   AND CURRICULO = :curriculo " +
    "   AND SERIE = :serie " +
    "   AND ANO = :ano " +
    "   AND SEMESTRE = :periodo " +
    "  AND SUBSTRING(TURMA,1,LEN(:codTurma)) = :codTurma ";

	@Override
	public Ly_turma obterTurmaPorCursoNivelCurrSeriePeriodoDisciplina(String codTurma, String codDisciplina, 
			String codCurso, String turno, String curriculo, Short serie, Short ano, Byte periodo, String nivel){
		
		// Every missing field is collected first, so the caller gets all of them in one exception.
		LyceumException lex = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lex);
		Validacoes.validarCampoObrigatorio(turno, "Turno", lex);
		Validacoes.validarCampoObrigatorio(curriculo, "Currículo", lex);
		Validacoes.validarCampoObrigatorio(serie, "Série", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		Validacoes.validarCampoObrigatorio(nivel, "Nível", lex);
		
		// This runs before any parameter is bound, so the query never receives these fields as
		// null.
		Validacoes.lancarLyceumException(lex);
		
		Map<String, Object> params = new HashMap<>();
		params.put("codCurso", codCurso);
		params.put("turno", turno);
		params.put("nivel", nivel);
		params.put("codDisciplina", codDisciplina);
		params.put("curriculo", curriculo);
		params.put("serie", serie);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codTurma", codTurma);
		
		// Only TURMA and NIVEL are selected, so only those two values come from the row.
		return (Ly_turma) getRepositorio().buscarResultadoUnicoSQLDTO(QUERY_OBTER_TURMA_POR_CURSO_NIVEL_CURRICULO_SERIE_PERIODO_DISCIPLINA, params, Ly_turma.class);
		
	}

	/**
	 * Unlike the prefix query above, TURMA must match exactly here. Série and nível are not
	 * filtered.
	 */
	private static final String QUERY_OBTER_TURMA_POR_UNIDADE_FISICA_CURSO_CURRICULO_PERIODO_DISCIPLINA = 
	" SELECT 1 " +
    " FROM LY_TURMA " +
    " WHERE CURSO = :codCurso " +
    "   AND TURNO = :turno " +
    "   AND FACULDADE = :unidFisica " +
    "   AND DISCIPLINA = :codDisciplina " +
    "   AND CURRICULO = :curriculo " +
    "   AND ANO = :ano " +
    "   AND SEMESTRE = :periodo " +
    "   AND TURMA = :codTurma ";

	@Override
	public Boolean existeTurmaPorUnidFisicaCursoCurrPeriodoDisciplina(String unidFisica, String codTurma, String codDisciplina, 
			String codCurso, String turno, String curriculo, Short ano, Byte periodo){
		
		
		LyceumException lex = new LyceumException();
        
        Validacoes.validarCampoObrigatorio(unidFisica, "Código da Unidade Física", lex);
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lex);
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lex);
        Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lex);
        Validacoes.validarCampoObrigatorio(turno, "Turno", lex);
        Validacoes.validarCampoObrigatorio(curriculo, "Currículo", lex);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
        Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
        
        Validacoes.lancarLyceumException(lex);
        
        Map<String, Object> params = new HashMap<>();
		params.put("codCurso", codCurso);
		params.put("turno", turno);
		params.put("unidFisica", unidFisica);
		params.put("codDisciplina", codDisciplina);
		params.put("curriculo", curriculo);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codTurma", codTurma);
		
		return getRepositorio().existeRegistroSql(QUERY_OBTER_TURMA_POR_UNIDADE_FISICA_CURSO_CURRICULO_PERIODO_DISCIPLINA, params);
			
	}

	/**
	 * Turmas in the Finalizada or Desativada situations are excluded. The discipline columns from
	 * VW_DISCIP_ESPEC are returned alongside every turma column.
	 */
	private static final String QUERY_LISTAR_TURMAS_ATIVAS_POR_TURNO_TURMA_CURSO_COM_DADOS_DISCIP = 
    	" SELECT DISTINCT " +
    "       t.*, " +
    "       d.PERC_PRESMIN AS perc_presmin, " +
    "       d.TEM_FREQ AS tem_freq, " +
    "       d.TEM_NOTA AS tem_nota, " +
    "       d.GRUPO_NOTA AS grupo_nota, " +
    "       d.GRUPO_MEDIA AS grupo_media, " +
    "       d.TIPO AS tipo, " +
    "       d.PRIORIZA_FREQ AS prioriza_freq, " +
    "       d.N_CASAS_DEC_MEDIA AS n_casas_dec_media, " +
    "       d.TRUNCA_MEDIA AS trunca_media, " +
    "       d.DEPTO AS depto " +
    " FROM LY_TURMA t " +
    " JOIN VW_DISCIP_ESPEC d ON t.DISCIPLINA = d.DISCIPLINA " +
    " WHERE t.SIT_TURMA <> :sitFinalizada " +
    "   AND t.SIT_TURMA <> :sitDesativada " +
    "   AND t.TURNO = :turno " +
    "   AND t.TURMA = :codTurma " +
    "   AND t.DISCIPLINA = :codDisciplina " +
    "   AND t.ANO = :ano " +
    "   AND t.SEMESTRE = :periodo " +
    "   AND t.CURSO = :codCurso " +
    " ORDER BY t.TURMA ";

	@Override
	public Ly_turma listarTurmasAtivasTurnoTurmaCursoComDadosDiscip(String codTurma, String codDisciplina, 
			String codCurso, String turno, Short ano, Byte periodo){
		
		LyceumException lex = new LyceumException();
		
    	//Validacao dos parametros da Query
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lex);
    	Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lex);
		Validacoes.validarCampoObrigatorio(turno, "Turno", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		
		Validacoes.lancarLyceumException(lex);
		
		Map<String, Object> params = new HashMap<>();
		// The excluded situations are passed as parameters rather than written into the SQL text.
		params.put("sitFinalizada", "Finalizada");
		params.put("sitDesativada", "Desativada");
		params.put("turno", turno);
		params.put("codTurma", codTurma);
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codCurso", codCurso);
		
		return (Ly_turma) getRepositorio().buscarResultadoUnicoSQLDTO(QUERY_LISTAR_TURMAS_ATIVAS_POR_TURNO_TURMA_CURSO_COM_DADOS_DISCIP, params, Ly_turma.class);

	}


	/**
	 * Update requires the key to exist, insert requires it to be new, and removal is judged on the
	 * old entity. Inserts and updates then get their mandatory fields, "N" defaults, timestamp and
	 * field checks.
	 */
	@Override
	protected void validarOperacao(Ly_turma entidadeVelha, Ly_turma entidadeNova, OperacaoDAO operacao) {
    	
		if (operacao.equals(OperacaoDAO.ALTERACAO)) {
			
			if (!getRepositorio().existeId(new Ly_turmaId(entidadeNova.getDisciplina(), entidadeNova.getTurma(), entidadeNova.getAno(), entidadeNova.getSemestre()), Ly_turma.class)) {
				throw new LyceumException(MensagemLyceum.getReplace("validacoes.turma.nao.existe", entidadeNova.getTurma(), entidadeNova.getDisciplina(), entidadeNova.getAno(), entidadeNova.getSemestre()));				
			}
			
		} else if (operacao.equals(OperacaoDAO.INSERCAO)) {
			
			validaExisteTurma(entidadeNova);
			
		} else if (operacao.equals(OperacaoDAO.REMOCAO)) {
				
			validaRemocaoTurma(entidadeVelha.getAno(), entidadeVelha.getSemestre(), entidadeVelha.getDisciplina(),  entidadeVelha.getTurma()); 					
		}
			
		
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			
			Validacoes.validarCampoObrigatorio(entidadeNova, "Turma");
			Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
			Validacoes.validarCampoObrigatorio(entidadeNova.getSemestre(), "Período");
			Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Código da Disciplina");
			Validacoes.validarCampoObrigatorio(entidadeNova.getTurma(), "Código da Turma");
			
			validarFlexFieldsTurma(entidadeNova);
			
			// Defaults are filled only when null, so a value the caller sent is kept.
			if (entidadeNova.getEspecial() == null) {
				entidadeNova.setEspecial("N");
			}
			if (entidadeNova.getUtiliza_indice() == null) {
				entidadeNova.setUtiliza_indice("N");
			}
			if (entidadeNova.getInterf_ens_dist() == null) {
				entidadeNova.setInterf_ens_dist("N");
			}
			if (entidadeNova.getLancamento_historico() == null) {
				entidadeNova.setLancamento_historico("N");
			}
			if (entidadeNova.getExibe_somente_lista_sel() == null) {
				entidadeNova.setExibe_somente_lista_sel("N");
			}
	
			if (entidadeNova.getPermite_choque_horario() == null) {
				entidadeNova.setPermite_choque_horario("N");
			}
			
			if (entidadeNova.getUtiliza_proc_seletivo() == null) {
				entidadeNova.setUtiliza_proc_seletivo("N");
			}
	
			// This overwrites any caller value on every insert and update.
			entidadeNova.setDt_ultalt(servicoData.getDataHoraCorrenteDate());
						
			// Passing null as conceitoTurmaDisciplina means the nível check against the discipline
			// type is never run from here.
			validaCamposTurma(entidadeNova, null);

		}
		
	
    }
  
    /**
     * The key is ano, semestre, disciplina and turma; a second turma with the same four values is
     * refused.
     */
    private void validaExisteTurma(Ly_turma lyTurma) {

        Validacoes.validarObjetoNuloOuVazio(lyTurma, "aonline.infoPessoais.turma.cadastro.dados.nao.informados");

        //A turma não pode ser cadastrada se já houver uma turma com a mesma identificação
        if (getRepositorio().existeId(new Ly_turmaId(lyTurma.getDisciplina(), lyTurma.getTurma(), lyTurma.getAno(), lyTurma.getSemestre()), Ly_turma.class)) {	   
        	throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.turma.ja.cadastrada"));
        }

    }
    
    /**
     * Every rule adds to one exception, raised at the end, so all problems are reported together
     * instead of stopping at the first.
     */
    private void validaCamposTurma(Ly_turma t, Boolean conceitoTurmaDisciplina) {
		LyceumException lyceumException = new LyceumException();

		if (t.getSit_turma() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Situação da Turma"), "situacaoTurma");
		}
		
		// Curso, currículo and série depend on each other. With a curso, a currículo is required.
		// If a série is also given, the série key is checked, otherwise the currículo key. Without
		// a curso, giving a currículo or a série is an error.
		if (t.getTurno() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Turno"), "codigoTurno");
		} else if (t.getCurso() != null) {
			if (t.getCurriculo() != null) {
				if (t.getSerie() != null) {
					Boolean existeSerie = getRepositorio().existeId(new SerieId(t.getCurso(), t.getTurno(), t.getCurriculo(), t.getSerie()), Serie.class);
					if (!existeSerie) {
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.serie.nao.existe"));
					}
				} else {
					Boolean existeCurriculo = getRepositorio().existeId(new CurriculoId(t.getCurso(), t.getTurno(), t.getCurriculo()), Curriculo.class);
					if (!existeCurriculo) {
						lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.curriculo.nao.existe"));
					}
				}
			} else {
				lyceumException.addMessage("Currículo deve ser informado quando for informado o curso.");
				if (t.getSerie() == null) {
					lyceumException.addMessage("Série deve ser informada quando for informado o curso.");
				}
			}
		} else if (t.getCurriculo() != null || t.getSerie() != null) {
			lyceumException.addMessage("Curso deve ser informado quando for informado o currículo ou a série.");
			if (t.getCurriculo() != null) {
				lyceumException.addMessage("Série deve ser informada quando for informado o currículo.");
			}
			if (t.getSerie() != null) {
				lyceumException.addMessage("Currículo deve ser informado quando for informada a série.");
			}

		}

		
		if(t.getUnidade_responsavel() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Unidade Responsável pela Turma"), "unidadeResponsavel");
		}
		
		
		if(t.getNivel_presenca() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Nível de Presença"), "nivelPresenca");
		}

		// An inactive discipline blocks both inserting and changing a turma.
		boolean disciplinaAtiva = servicoDisciplina.verificaSeDisciplinaEstaAtiva( t.getDisciplina() );
		if (!disciplinaAtiva) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.disciplina.inativa", t.getDisciplina()));
		}

		// The nível rules apply only when the flag is exactly true. A discipline with a tipo
		// requires a nível that is one of that type's three levels. A discipline without a tipo
		// must not be given one.
		if (conceitoTurmaDisciplina != null && conceitoTurmaDisciplina) {
			Ly_disciplina lyDisciplina = (Ly_disciplina) getRepositorio().buscarPorId(t.getDisciplina(), Ly_disciplina.class);
			if (lyDisciplina != null && lyDisciplina.getTipo() != null) {
				if (t.getNivel() == null) {
					lyceumException.addMessage("Quando a disciplina possui nível é obrigatorio informar o nível da turma.");
				} else {
					TipoDisciplina tipoDisciplina = (TipoDisciplina) getRepositorio().buscarPorId(lyDisciplina.getTipo(), TipoDisciplina.class);
					if (!t.getNivel().equals(tipoDisciplina.getNivel0()) && !t.getNivel().equals(tipoDisciplina.getNivel1()) && !t.getNivel().equals(tipoDisciplina.getNivel2())) {
						// The allowed levels are listed starting with nivel0, and nivel1 and
						// nivel2 are added only when set. For example, nivel0 "B", nivel1 "I" and
						// nivel2 null give "B, I".
						lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.nivel.invalido", (tipoDisciplina.getNivel0() + (tipoDisciplina.getNivel1() == null ? "" : ", " + tipoDisciplina.getNivel1()) + (tipoDisciplina.getNivel2() == null ? "" : ", " + tipoDisciplina.getNivel2()))));
					}
				}
			} else if (t.getNivel() != null) {
				lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.nao.fornecer.nivel", t.getDisciplina()));
			}
		}
		
		// A docente is checked against habilitações only when the options for the unidade
		// responsável have that critique switched on. If those options are missing or unset, an
		// error is added instead.
		if (t.getNum_func() != null) {
			// A missing unidade responsável was already reported above, so an empty string is
			// passed here.
			Opcoes opcoes = servicoOpcoes.obtemOpcoes(t.getUnidade_responsavel() == null ? "" : t.getUnidade_responsavel(), "");
			if (opcoes == null || opcoes.getCriticaHabilitacoes() == null) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.aplicacao.evento.sem.opcoes"));
			} else if (opcoes.getCriticaHabilitacoes()) {
				Boolean existeHabilitacaoDisciplina = getRepositorio().existeRegistro("SELECT 1 FROM HabilitacaoDisciplina hd WHERE hd.id.numFunc = :codDocente AND hd.id.disciplina = :codDisciplina ", new String[]{"codDocente", "codDisciplina"}, new Object[]{t.getNum_func(), t.getDisciplina()});
				if (!existeHabilitacaoDisciplina) {
					lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.docente.nao.habilitado.a.ministrar.disciplina", t.getNum_func(), t.getDisciplina()));
				}
			}
		} else {
			// Without a docente, the turma is accepted only when its discipline is an estágio
			// ('S').
			Boolean disciplinaEstagio = getRepositorio().existeRegistro("SELECT 1 FROM Disciplina d WHERE d.estagio = 'S' AND d.disciplina = :codDisciplina ", new String[]{"codDisciplina"}, new Object[]{t.getDisciplina()});
			if (!disciplinaEstagio) {
				lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Docente"), "codigoDocente");
			}
		} 

		if(t.getAulas_previstas() == null){
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Número de Aulas Previstas"), "numeroAulasPrevistas");
		} else if (t.getNivel_presenca() != null && t.getAulas_previstas().compareTo(new BigDecimal(0)) <= 0  && !t.getNivel_presenca().equals(NivelPresenca.NaoPresencial.toString())) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.numero.aulas.previstas.deve.ser.maior.que.zero"));
		}
			
		if(t.getMin_aulas() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Número Mínimo de Aulas"), "numeroMinimoAulas");
		} else if (t.getNivel_presenca() != null && t.getMin_aulas().compareTo(new BigDecimal(0)) <= 0 && !t.getNivel_presenca().equals(NivelPresenca.NaoPresencial.toString())) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.numero.minimo.aulas.deve.ser.maior.que.zero"));
		}
		
		// Aulas previstas may not be fewer than the minimum. For example, 40 previstas with a
		// minimum of 30 passes, while 20 with a minimum of 30 is rejected; equal values pass.
		if (t.getMin_aulas() != null && t.getAulas_previstas() != null && t.getAulas_previstas().compareTo(t.getMin_aulas()) < 0) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.numero.aulas.previstas.deve.ser.maior.que.numero.minimo.aulas"));
		}

		if(t.getDt_inicio() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Data de Início das Aulas"), "dataInicio");
		} 
		
		if(t.getDt_fim() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Data de Término das Aulas"), "dataFim");
		}
		
		// The start may equal the end; only a start after the end is rejected.
		if (t.getDt_inicio() != null && t.getDt_fim() != null && t.getDt_inicio().after(t.getDt_fim())) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.data.inicio.das.aulas.deve.ser.menor.que.data.termino"));
		}
		
		// The idioma is checked against the "Idioma" table items only when one is given.
		if (!Validacoes.ehNullOuVazio(t.getIdioma())) {
			Boolean existeIdioma = getRepositorio().existeId(new TabelaitemId("Idioma", t.getIdioma()), Tabelaitem.class);
			if (!existeIdioma) {
				lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.idioma.invalido", t.getIdioma()));
			}
		}

		// Marking a turma as having no timetable is refused while HorarioAula rows still exist for
		// the same ano, semestre, disciplina and turma.
		if (t.getTem_horario() != null && t.getTem_horario().equals("N")) {
			Boolean existeHorario = getRepositorio().existeRegistro("SELECT 1 FROM HorarioAula ha WHERE ha.id.ano = :ano AND ha.id.semestre = :semestre AND ha.id.disciplina = :disciplina AND ha.id.turma = :turma ", new String[]{"ano", "semestre", "disciplina", "turma"}, new Object[]{t.getAno(), t.getSemestre(), t.getDisciplina(), t.getTurma()});
			if (existeHorario) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.existe.horario.definido.para.a.turma"));
			}
		}

		// A dependência is only meaningful together with a unidade física.
		if (t.getFaculdade() == null && t.getDependencia() != null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Unidade Física"), "faculdade");
		}
		
		if (t.getDependencia() != null) {
			// The dependência must exist and be active ('S'). An empty result counts as inactive.
			String dependencia = (String) getRepositorio().buscarPrimeiroCampo("SELECT d.id.dependencia FROM Dependencia d WHERE d.ativa = 'S' AND d.id.dependencia = :dependencia ", new String[]{"dependencia"}, new Object[]{t.getDependencia()});
			if (Validacoes.ehNullOuVazio(dependencia)) {
				lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.dependencia.inativa", t.getDependencia()));
			}
		}
		
		Validacoes.lancarLyceumException(lyceumException);
		
	}

}
