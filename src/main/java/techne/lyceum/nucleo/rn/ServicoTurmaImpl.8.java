package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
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
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.Validacoes;

/**
 * Class service: lists workload per attendance level, counts classes given, and validates a class
 * record before insertion or removal.
 */
@Service("servicoTurma")
public class ServicoTurmaImpl implements ServicoTurma {
    
    private Repositorio repositorio;
    
    private ServicoOpcoes servicoOpcoes;
    
    @Override
    @Transactional
    public List<DataMap> listarCargasHorariasPorNivelPresencaDaTurma(String codTurma, NivelPresenca nivelPresenca) {
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        
        // The query returns one row per curriculum and attendance level of the class. The LEFT
        // JOIN keeps classes with no matching curriculum, whose curriculum total then reads 0.
        String consulta = "SELECT DISTINCT"
                + " t.TURMA as turma,"
                + " t.CURRICULO as curriculo,"
                + " ISNULL(curr.AULAS_PREVISTAS, 0) as carga_horaria_total_curriculo,"
                + " t.NIVEL_PRESENCA as nivelPresenca,"
                + " SUM(ISNULL(d.HORAS_AULA, 0) + ISNULL(d.HORAS_ATIV, 0) + ISNULL(d.HORAS_ESTAGIO, 0) + ISNULL(d.HORAS_LAB, 0)) as carga_horaria_total_do_nivel_presenca"
                + " FROM LY_TURMA t"
                + " INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA"
                + " LEFT JOIN LY_CURRICULO curr ON curr.CURRICULO = t.CURRICULO and  curr.TURNO = t.TURNO and curr.CURSO = t.CURSO"
                + " WHERE t.TURMA = :codTurma"
                
                //nivelPresenca nulo traz todos os niveis de presenca da turma
                + " AND (((:nivelPresenca is not null) and (t.NIVEL_PRESENCA = :nivelPresenca)) or (:nivelPresenca is null))"
                + " GROUP BY t.TURMA, t.CURRICULO, curr.AULAS_PREVISTAS, t.NIVEL_PRESENCA ";
        
        Map<String, Object> pars = new HashMap<>();
        pars.put("codTurma", codTurma);
        // The level is bound as text; a null level leaves the parameter null, so the query's null
        // branch returns every level of the class instead of filtering.
        pars.put("nivelPresenca", nivelPresenca == null ? null : nivelPresenca.toString());
        
        return repositorio.buscarSqlMap(consulta, pars);
    }
    
    @Override
    @Transactional
    public DataMap calcularAulasDadas(String codDisciplina, String codTurma, Short ano, Byte semestre) {
        // Aulas dadas eh a soma de todas as aulas_dadas registradas na listagem de frequencias
        // (frequencia normal) para a turma
        // Cada frequencia tem um valor de aulas_dadas
        String consultaFrequencia = "SELECT SUM(ISNULL(f.AULAS_DADAS,0)) as aulas_dadas"
                + " FROM LY_FREQ f"
                + " WHERE (((:codDisciplina is not null) and (f.DISCIPLINA = :codDisciplina)) or (:codDisciplina is null))"
                + " AND (((:codTurma is not null) and (f.TURMA = :codTurma)) or (:codTurma is null))"
                + " AND (((:ano is not null) and (f.ANO = :ano)) or (:ano is null))"
                + " AND (((:semestre is not null) and (f.PERIODO = :semestre)) or (:semestre is null)) ";
        
        Map<String, Object> pars = new HashMap<>();
        pars.put("codDisciplina", codDisciplina);
        pars.put("codTurma", codTurma);
        pars.put("ano", ano);
        pars.put("semestre", semestre);
        
        DataMap dadosFrequenciaMap = repositorio.buscaResultadoUnicoSql(consultaFrequencia, pars);
        
        BigDecimal aulasDadas = BigDecimal.ZERO;
        if (dadosFrequenciaMap != null && !dadosFrequenciaMap.isEmpty()) {
            // SUM over no matching rows yields NULL, so the starting zero is kept in that case.
            aulasDadas = dadosFrequenciaMap.get("aulas_dadas") != null ? dadosFrequenciaMap.getBigDecimal("aulas_dadas") : aulasDadas;
        }
        
        // Unlike the first query, a null parameter here is compared with "=", which in SQL matches
        // no row. The count is then 0 and both maxima are null.
        String consultaListaFrequencia = " SELECT COUNT(LISTA) AS numero_listas,"
                + "    MAX(LISTA) AS maior_numero_lista,"
                + "    MAX(DT_BAIXA) AS dt_baixa_maxima "
                + " FROM LY_LISTA_FREQ "
                + " WHERE DT_BAIXA IS NOT NULL "
                + "   AND DISCIPLINA = :codDisciplina "
                + "   AND TURMA = :codTurma "
                + "   AND ANO = :ano "
                + "   AND SEMESTRE = :semestre ";
        
        DataMap dadosListaFrequenciaMap = repositorio.buscaResultadoUnicoSql(consultaListaFrequencia, pars);
        
        BigDecimal numeroListas = BigDecimal.ZERO;
        if (dadosListaFrequenciaMap != null && !dadosListaFrequenciaMap.isEmpty()) {
            numeroListas = dadosListaFrequenciaMap.get("numero_listas") != null ? dadosListaFrequenciaMap.getBigDecimal("numero_listas") : numeroListas;
        }
        
        // Classes given are the summed AULAS_DADAS plus one per attendance list with DT_BAIXA set.
        // For example, a frequency sum of 10 and 3 such lists give 13.
        aulasDadas = aulasDadas.add(numeroListas);
        
        DataMap dadosAulasDadasMap = new DataMap();
        dadosAulasDadasMap.put("aulas_dadas", aulasDadas);
        // MAX over no rows yields NULL, so both of these values can be null even when the map is
        // returned.
        dadosAulasDadasMap.put("maior_numero_lista", dadosListaFrequenciaMap.get("maior_numero_lista"));
        dadosAulasDadasMap.put("dt_baixa_maxima", dadosListaFrequenciaMap.getDate("dt_baixa_maxima"));
        
        return dadosAulasDadasMap;
    }
    
    /**
     * A null key counts as missing all four key fields. Every missing field is reported in one
     * exception instead of stopping at the first.
     */
    private void validaTurmaId(Ly_turma t) {
        LyceumException lyceumException = new LyceumException();
        
        if (t.getPK() == null || t.getAno() == null || t.getSemestre() == null || t.getDisciplina() == null || t.getTurma() == null) {
            if (t.getPK() == null || t.getAno() == null) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Ano"), "ano");
            }
            if (t.getPK() == null || t.getSemestre() == null) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Semestre"), "semestre");
            }
            if (t.getPK() == null || t.getDisciplina() == null) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Disciplina"), "codigoDisciplina");
            }
            if (t.getPK() == null || t.getTurma() == null) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Turma"), "codigoTurma");
            }
        }
        if (!lyceumException.getMessage().isEmpty()) {
            throw lyceumException;
        }
    }
    
    /**
     * Only insertion and removal run checks here. Insertion rejects a null class and an existing
     * key before any field is checked.
     */
    private void validaTurma(Ly_turma t, TipoValidacao tipoValidacao, Boolean conceitoTurmaDisciplina) {
        LyceumException lyceumException = new LyceumException();
        
        if (tipoValidacao == TipoValidacao.insercao) {
            if (t == null) {
                throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.turma.cadastro.dados.nao.informados"));
            }
            // The duplicate lookup runs only when a key is present. The field checks below do not
            // require the key.
            if (t.getPK() != null) {
                Boolean existeTurma = repositorio.existeId(
                        new Ly_turmaId(
                                t.getDisciplina(),
                                t.getTurma(),
                                t.getAno(),
                                t.getSemestre()),
                        Ly_turma.class);
                if (existeTurma) {
                    throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.turma.ja.cadastrada"));
                }
            }
            validaCamposTurma(t, tipoValidacao, conceitoTurmaDisciplina);
        }
        
        TipoValidacao atualizacao = TipoValidacao.atualizacao;
        
        if (tipoValidacao == TipoValidacao.remocao) {
            validaRemocaoTurma(t);
        }
        
        if (!lyceumException.getMessage().isEmpty()) {
            throw lyceumException;
        }
    }
    
    /**
     * Collects every field error and throws them together at the end, so the caller sees all
     * problems at once.
     */
    private void validaCamposTurma(Ly_turma t, TipoValidacao tipoValidacao, Boolean conceitoTurmaDisciplina) {
        LyceumException lyceumException = new LyceumException();
        if (t.getSit_turma() == null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Situação da Turma"), "situacaoTurma");
        }
        
        // The course, curriculum and series chain is checked only when a shift is given, because
        // each lookup key includes the shift.
        if (t.getTurno() == null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Turno"), "codigoTurno");
        } else if (t.getCurso() != null) {
            if (t.getCurriculo() != null) {
                if (t.getSerie() != null) {
                    // With all three set, only the series lookup runs.
                    Boolean existeSerie = repositorio.existeId(
                            new SerieId(
                                    t.getCurso(),
                                    t.getTurno(),
                                    t.getCurriculo(),
                                    t.getSerie()),
                            Serie.class);
                    if (!existeSerie) {
                        lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.serie.nao.existe"));
                    }
                } else {
                    lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Série"), "codigoSerie");
                    // A missing series is reported, but the curriculum is still looked up so an
                    // unknown curriculum is also reported.
                    Boolean existeCurriculo = repositorio.existeId(
                            new CurriculoId(
                                    t.getCurso(),
                                    t.getTurno(),
                                    t.getCurriculo()),
                            Curriculo.class);
                    if (!existeCurriculo) {
                        lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.curriculo.nao.existe"));
                    }
                }
            } else {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Currículo"), "codigoCurriculo");
                if (t.getSerie() == null) {
                    lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Série"), "codigoSerie");
                }
            }
        } else if (t.getCurriculo() != null || t.getSerie() != null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Curso"), "codigoCurso");
            if (t.getCurriculo() != null) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Série"), "codigoSerie");
            }
            if (t.getSerie() != null) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Currículo"), "codigoCurriculo");
            }
        }
        
        if (t.getUnidade_responsavel() == null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Unidade Responsável pela Turma"), "unidadeResponsavel");
        }
        
        if (t.getNivel_presenca() == null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Nível de Presença"), "nivelPresenca");
        }
        
        Boolean disciplinaAtiva = repositorio.existeRegistro(
                "SELECT 1 FROM Disciplina d WHERE d.disciplina = :codDisciplina AND d.ativa = 'S' ",
                new String[]{"codDisciplina"},
                new Object[]{t.getDisciplina()});
        if (!disciplinaAtiva) {
            lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.disciplina.inativa", t.getDisciplina()));
        }
        
        // With a teacher set, the unit's options must define whether qualifications are checked.
        // If they do, the teacher must be qualified for the discipline.
        if (t.getNum_func() != null) {
            Opcoes opcoes = servicoOpcoes.obtemOpcoes(t.getUnidade_responsavel() == null ? "" : t.getUnidade_responsavel(), "");
            
            if (opcoes == null || opcoes.getCriticaHabilitacoes() == null) {
                lyceumException.addMessage(MensagemLyceum.get("aonline.aplicacao.evento.sem.opcoes"));
            } else if (opcoes.getCriticaHabilitacoes()) {
                Boolean existeHabilitacaoDisciplina = repositorio.existeRegistro(
                        "SELECT 1 FROM HabilitacaoDisciplina hd WHERE hd.id.numFunc = :codDocente AND hd.id.disciplina = :codDisciplina ",
                        new String[]{"codDocente", "codDisciplina"},
                        new Object[]{t.getNum_func(), t.getDisciplina()});
                if (!existeHabilitacaoDisciplina) {
                    lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.docente.nao.habilitado.a.ministrar.disciplina", t.getNum_func(), t.getDisciplina()));
                }
            }
        } else {
            Boolean disciplinaEstagio = repositorio.existeRegistro(
                    "SELECT 1 FROM Disciplina d WHERE d.estagio = 'S' AND d.disciplina = :codDisciplina ",
                    new String[]{"codDisciplina"},
                    new Object[]{t.getDisciplina()});
            if (!disciplinaEstagio) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Docente"), "codigoDocente");
            }
        }
        
        if (t.getAulas_previstas() == null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Número de Aulas Previstas"), "numeroAulasPrevistas");
        } else {
            // Zero or negative planned classes are allowed only for NaoPresencial. The check is
            // skipped when the level is null, since that is already reported.
            if (t.getNivel_presenca() != null && t.getAulas_previstas().compareTo(new BigDecimal(0)) <= 0 && !t.getNivel_presenca().equals(NivelPresenca.NaoPresencial)) {
                lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.numero.aulas.previstas.deve.ser.maior.que.zero"));
            }
        }
        
        if (t.getMin_aulas() == null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Número Mínimo de Aulas"), "numeroMinimoAulas");
        } else {
            if (t.getNivel_presenca() != null && t.getMin_aulas().compareTo(new BigDecimal(0)) <= 0 && !t.getNivel_presenca().equals(NivelPresenca.NaoPresencial)) {
                lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.numero.minimo.aulas.deve.ser.maior.que.zero"));
            }
        }
        
        // Equal values pass. For example, planned 30 with minimum 30 is accepted, but planned 20
        // with minimum 30 is rejected.
        if (t.getMin_aulas() != null && t.getAulas_previstas() != null && t.getAulas_previstas().compareTo(t.getMin_aulas()) < 0) {
            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.numero.aulas.previstas.deve.ser.maior.que.numero.minimo.aulas"));
        }
        
        if (t.getDt_inicio() == null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Data de Início das Aulas"), "dataInicio");
        }
        if (t.getDt_fim() == null) {
            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Data de Término das Aulas"), "dataFim");
        }
        
        // after is strict, so a class that starts and ends on the same date passes.
        if (t.getDt_inicio() != null && t.getDt_fim() != null && t.getDt_inicio().after(t.getDt_fim())) {
            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.data.inicio.das.aulas.deve.ser.menor.que.data.termino"));
        }
        
        if (!Validacoes.ehNullOuVazio(t.getIdioma())) {
            Boolean existeIdioma = repositorio.existeId(new TabelaitemId("Idioma", t.getIdioma()), Tabelaitem.class);
            if (!existeIdioma) {
                lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.idioma.invalido", t.getIdioma()));
            }
        }
        
        // When the class is marked without "S" in its schedule flag, it must not already have
        // schedule rows under its key.
        if (t.getTem_horario() != null && t.getPK() != null && !t.getTem_horario().contains("S")) {
            Boolean existeHorario = repositorio.existeRegistro(
                    "SELECT 1 FROM HorarioAula ha WHERE ha.id.ano = :ano AND ha.id.semestre = :semestre AND ha.id.disciplina = :disciplina AND ha.id.turma = :turma ",
                    new String[]{"ano", "semestre", "disciplina", "turma"},
                    new Object[]{t.getAno(), t.getSemestre(), t.getDisciplina(), t.getTurma()});
            
            if (existeHorario) {
                lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.turma.existe.horario.definido.para.a.turma"));
            }
        }
        
        if (t.getDependencia() != null) {
            // The query returns the code only for an active dependency, so an empty result means
            // it is unknown or inactive.
            String dependencia = (String) repositorio.buscarPrimeiroCampo(
                    "SELECT d.id.dependencia FROM Dependencia d WHERE d.ativa = 'S' AND d.id.dependencia = :dependencia ",
                    new String[]{"dependencia"},
                    new Object[]{t.getDependencia()});
            
            if (Validacoes.ehNullOuVazio(dependencia)) {
                lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.turma.dependencia.inativa", t.getDependencia()));
            }
        }
        
        if (!lyceumException.getMessage().isEmpty()) {
            throw lyceumException;
        }
    }
    
}
