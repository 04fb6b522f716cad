package techne.lyceum.nucleo.rn;
import static techne.lyceum.util.Validacoes.ehNullOuVazio;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.modelo.Municipio;
import techne.hades.nucleo.rn.ServicoMunicipioEstrangeiro;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.Candidato;
import techne.lyceum.nucleo.modelo.CandidatoId;
import techne.lyceum.nucleo.modelo.Curriculo;
import techne.lyceum.nucleo.modelo.CurriculoId;
import techne.lyceum.nucleo.modelo.Curso;
import techne.lyceum.nucleo.modelo.GrupoAluno;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.modelo.Serie;
import techne.lyceum.nucleo.modelo.SerieId;
import techne.lyceum.nucleo.modelo.TipoIngresso;
import techne.lyceum.nucleo.modelo.Turno;
import techne.lyceum.nucleo.modelo.UnidadeFisica;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.TipoValidacao;

@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {

    private Repositorio repositorio;
    private ServicoOpcoes servicoOpcoes;
    private ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro;

    /**
     * On insertion, checks run in a fixed order: null student, an active enrolment of the same
     * person in the same course, a duplicate explicit code, field rules, then code generation and
     * relationships. Each check throws at once, so later checks never run after an earlier
     * failure. On update, only field and relationship checks run, and the student is not
     * null-checked.
     */
    private void validaAluno(final Aluno a, final DataMap alunoMap, final TipoValidacao tipoValidacao) {
        if (tipoValidacao == TipoValidacao.insercao) {
            if (a == null) {
                throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.cadastro.dados.nao.informados"));
            }

            if (pessoaTemAlunoAtivoNoCurso(alunoMap.getBigDecimal("pessoa.codPessoa").longValue(), alunoMap.getString("serie.id.codCurso"))) {
                throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.ativo.da.pessoa.ja.cadastrado.para.mesmo.curso"));
            }

            // A supplied code must not exist yet. A blank code skips this check and is generated
            // below.
            if (!ehNullOuVazio(a.getCodAluno())) {
                final Boolean existeAluno = this.repositorio.existeId(a.getCodAluno(), Aluno.class);
                if (existeAluno) {
                    throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.ja.cadastrado"));
                }
            }

            this.validaCamposAluno(a);

            // Code generation comes after validaCamposAluno, so that method sees the code exactly
            // as supplied, possibly blank.
            if (ehNullOuVazio(a.getCodAluno())) {
                a.setCodAluno(this.geraCodigoAluno(alunoMap));
            }

            this.validaRelacionamentosAluno(a, alunoMap, tipoValidacao);
        }

        if (tipoValidacao == TipoValidacao.atualizacao) {
            this.validaCamposAluno(a);
            this.validaRelacionamentosAluno(a, alunoMap, tipoValidacao);
        }
    }

    @Override
    public void validaRelacionamentosAluno(final Aluno a, final DataMap alunoMap, final TipoValidacao tipoValidacao) {
        // Most failures are collected here and thrown together at the end, so the caller gets
        // every problem in one exception. A few conditions still throw at once and drop whatever
        // was collected so far.
        final LyceumException lyceumException = new LyceumException();

        // Each block follows one pattern: on insertion it always runs, and on update it runs only
        // when the map carries the key. This lets an update change just the fields it sends.
        if (tipoValidacao == TipoValidacao.insercao || (tipoValidacao == TipoValidacao.atualizacao && alunoMap.containsKey("pessoa.codPessoa"))) {
            if (alunoMap.get("pessoa.codPessoa") == null) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"), "codPessoa");
            } else {
                final Pessoa pessoa = this.repositorio.buscarPorId(alunoMap.getLong("pessoa.codPessoa"), Pessoa.class);
                if (pessoa == null) {
                    lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.pessoa.nao.existe"));
                } else {
                    a.setPessoa(pessoa);
                }
            }
        }

        if (tipoValidacao == TipoValidacao.insercao ||
                (tipoValidacao == TipoValidacao.atualizacao && (alunoMap.containsKey("candidato.id.candidato") || alunoMap.containsKey("candidato.id.concurso")))) {
            // Both candidate keys are needed for the lookup. If both are null, nothing is set and
            // no error is added. If exactly one is given, the else branch reports the missing one.
            if ((alunoMap.get("candidato.id.candidato") != null) && (alunoMap.get("candidato.id.concurso") != null)) {
                DataMap parss = new DataMap();
                parss.put("concurso", alunoMap.getString("candidato.id.concurso"));
                parss.put("candidato", alunoMap.getString("candidato.id.candidato"));

                final Ly_candidato lyCandidato = this.repositorio.buscarResultadoUnicoSQLDTO("SELECT * FROM LY_CANDIDATO WHERE CANDIDATO = :candidato AND CONCURSO = :concurso",
                        parss, Ly_candidato.class);

                if (lyCandidato == null) {
                    lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.candidato.nao.existe"));
                } else {
                    // This runs only on insertion. An active student already admitted through this
                    // candidate/contest aborts at once.
                    if (tipoValidacao.equals(TipoValidacao.insercao)) {
                        final Boolean existeIngressoAluno = this.repositorio.existeRegistro("SELECT 1 FROM Aluno a WHERE a.candidato.id.candidato = :candidato AND a.candidato.id.concurso = :concurso AND a.situacaoAluno = :situacaoAluno ",
                                new String[]{"candidato", "concurso", "situacaoAluno"},
                                new Object[]{alunoMap.getString("candidato.id.candidato"), alunoMap.getString("candidato.id.concurso"), SituacaoAluno.Ativo});

                        if (existeIngressoAluno) {
                            throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.ingresso.ja.realizado"));
                        }

                        Map<String, Object> pars = new HashMap<String, Object>();
                        pars.put("candidato", alunoMap.getString("candidato.id.candidato"));
                        pars.put("concurso", alunoMap.getString("candidato.id.concurso"));

                        // The waiting-list rows for the candidate are deleted here, during
                        // validation, before later checks that may still throw at the end.
                        this.repositorio.executeJPQL("DELETE FROM ListaEspera le WHERE le.id.candidato = :candidato AND le.id.concurso = :concurso ",
                                pars);
                    }

                    // The student gets a Candidato holding only the id taken from LY_CANDIDATO,
                    // not a loaded entity.
                    final CandidatoId candidatoId = new CandidatoId();
                    candidatoId.setCandidato(lyCandidato.getCandidato());
                    candidatoId.setConcurso(lyCandidato.getConcurso());

                    final Candidato candidato = new Candidato();
                    candidato.setId(candidatoId);

                    a.setCandidato(candidato);

                    // The previous-education year and city are checked only when a candidate was
                    // found. A year equal to the current calendar year passes; current year + 1 is
                    // rejected.
                    if (!ehNullOuVazio(a.getAnoConclusao2Grau()) && a.getAnoConclusao2Grau() > Calendar.getInstance().get(Calendar.YEAR)) {
                        lyceumException.addMessage(MensagemLyceum.getReplace("aonline.aplicacao.ano.formacao.anterior.posterior.ao.ano.atual", a.getAnoConclusao2Grau(),
                                Calendar.getInstance().get(Calendar.YEAR)));
                    }

                    if (!ehNullOuVazio(a.getCidadeConclusao2Grau())) {
                        if (ehNullOuVazio(a.getPaisConclusao2Grau())) {
                            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("País da Formação Anterior"), "pais2Grau");
                        } else if (a.getPaisConclusao2Grau().equalsIgnoreCase("BRASIL")) {
                            final Boolean existeMunicipio = this.repositorio.existeId(a.getCidadeConclusao2Grau(), Municipio.class);

                            if (!existeMunicipio) {
                                lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.municipio.nao.existe"));
                            }
                        } else {
                            final Boolean existeMunicipioEstrangeiro = this.servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(a.getCidadeConclusao2Grau(),
                                    a.getPaisConclusao2Grau());

                            if (!existeMunicipioEstrangeiro) {
                                lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.municipio.estrangeiro.nao.existe"));
                            }
                        }
                    }
                }
            } else {
                if (alunoMap.get("candidato.id.candidato") != null && alunoMap.get("candidato.id.concurso") == null) {
                    lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Concurso"), "codConcurso");
                }
                if (alunoMap.get("candidato.id.candidato") == null && alunoMap.get("candidato.id.concurso") != null) {
                    lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Candidato"), "codCandidato");
                }
            }
        }

        if (tipoValidacao == TipoValidacao.insercao || (tipoValidacao == TipoValidacao.atualizacao && (alunoMap.containsKey("serie.id.codSerie") ||
                alunoMap.containsKey("serie.id.codCurriculo") || alunoMap.containsKey("serie.id.codTurno") || alunoMap.containsKey("serie.id.codCurso")))) {
            boolean campoObrigatorioNaoInformado = false;

            // On update, a series key absent from the map is filled from the student's current
            // series, so the composite key stays complete. This mutates the caller's map and needs
            // a.getSerie() to be non-null. A key that is present but null counts as a missing
            // required field instead.
            if (alunoMap.get("serie.id.codSerie") == null || alunoMap.get("serie.id.codCurriculo") == null || alunoMap.get("serie.id.codTurno") == null || alunoMap.get("serie.id.codCurso") == null) {
                if (tipoValidacao == TipoValidacao.atualizacao && !alunoMap.containsKey("serie.id.codSerie")) {
                    alunoMap.put("serie.id.codSerie", a.getSerie().getId().getCodSerie());
                } else if (alunoMap.containsKey("serie.id.codSerie") && alunoMap.get("serie.id.codSerie") == null) {
                    campoObrigatorioNaoInformado = true;
                    lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Série"), "codSerie");
                }

                if (tipoValidacao == TipoValidacao.atualizacao && !alunoMap.containsKey("serie.id.codCurriculo")) {
                    alunoMap.put("serie.id.codCurriculo", a.getSerie().getId().getCodCurriculo());
                } else if (alunoMap.containsKey("serie.id.codCurriculo") && alunoMap.get("serie.id.codCurriculo") == null) {
                    campoObrigatorioNaoInformado = true;
                    lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Currículo"), "codCurriculo");
                }

                if (tipoValidacao == TipoValidacao.atualizacao && !alunoMap.containsKey("serie.id.codTurno")) {
                    alunoMap.put("serie.id.codTurno", a.getSerie().getId().getCodTurno());
                } else if (alunoMap.get("serie.id.codTurno") == null) {
                    campoObrigatorioNaoInformado = true;
                    lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Turno"), "codTurno");
                }

                if (tipoValidacao == TipoValidacao.atualizacao && !alunoMap.containsKey("serie.id.codCurso")) {
                    alunoMap.put("serie.id.codCurso", a.getSerie().getId().getCodCurso());
                } else if (alunoMap.containsKey("serie.id.codCurso") && alunoMap.get("serie.id.codCurso") == null) {
                    campoObrigatorioNaoInformado = true;
                    lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Curso"), "codCurso");
                }
            }

            // Any missing series field skips all the lookups below. The lookups are nested
            // (course, turno, curriculum, series), so a later one runs only when the earlier one
            // exists.
            if (!campoObrigatorioNaoInformado) {
                final Curso curso = this.repositorio.buscarPorId(alunoMap.getString("serie.id.codCurso"), Curso.class);

                if (curso == null) {
                    lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.curso.nao.existe"));
                } else {
                    // Without a physical unit, the course's options decide whether one is
                    // required. Missing options, or an unset flag, abort at once. Even when the
                    // unit is required, it is only reported if the course has no department.
                    if (ehNullOuVazio(a.getUnidadeFisica())) {
                        final Opcoes opcoes = this.servicoOpcoes.obtemOpcoes(null, curso.getCurso());

                        if (opcoes == null || opcoes.getUnidFisObrig() == null) {
                            throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.evento.sem.opcoes"));
                        }

                        if (opcoes.getUnidFisObrig() && curso.getDepto() == null) {
                            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Unidade Física"), "unidadeFisica");
                        }
                    } else {
                        final UnidadeFisica uf = this.repositorio.buscarPorId(a.getUnidadeFisica(), UnidadeFisica.class);

                        if (uf == null) {
                            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.unidade.fisica.nao.existe"));
                        }
                    }

                    final Turno turno = this.repositorio.buscarPorId(alunoMap.getString("serie.id.codTurno"), Turno.class);

                    if (turno == null) {
                        lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.turno.nao.existe"));
                    } else {
                        final Curriculo curriculo = this.repositorio.buscarPorId(new CurriculoId(alunoMap.getString("serie.id.codCurso"),
                                alunoMap.getString("serie.id.codTurno"), alunoMap.getString("serie.id.codCurriculo")), Curriculo.class);

                        if (curriculo == null) {
                            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.curriculo.nao.existe"));
                        } else {
                            final Serie serie = this.repositorio.buscarPorId(new SerieId(alunoMap.getString("serie.id.codCurso"), alunoMap.getString("serie.id.codTurno"),
                                    alunoMap.getString("serie.id.codCurriculo"), alunoMap.getShort("serie.id.codSerie")), Serie.class);

                            if (serie == null) {
                                lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.serie.nao.existe"));
                            } else {
                                // The series is set only after course, turno, curriculum and
                                // series all resolve.
                                a.setSerie(serie);

                                // The call number must be unique among active students with the
                                // same preferred class, course and series. The student itself is
                                // excluded by codAluno. When no code is in the map, "" is used, so
                                // the <> filter excludes no real student.
                                if (alunoMap.get("numChamada") != null && !ehNullOuVazio(alunoMap.get("turmaPreferencial"))) {
                                    Map<String, Object> pars = new HashMap<String, Object>();

                                    pars.put("numChamada", alunoMap.getLong("numChamada"));
                                    pars.put("turmaPreferencial", alunoMap.getString("turmaPreferencial"));
                                    pars.put("codAluno", ehNullOuVazio(alunoMap.get("codAluno")) ? "" : alunoMap.getString("codAluno"));
                                    pars.put("codCurso", alunoMap.getString("serie.id.codCurso"));
                                    pars.put("codSerie", alunoMap.getShort("serie.id.codSerie"));
                                    pars.put("situacaoAluno", SituacaoAluno.Ativo.toString());

                                    final String codAluno = this.repositorio.buscarPrimeiroCampo("SELECT a.codAluno FROM Aluno a WHERE a.numChamada = :numChamada AND a.turmaPreferencial = :turmaPreferencial " +
                                                    "AND a.codAluno <> :codAluno AND a.serie.id.codCurso = :codCurso AND a.serie.id.codSerie = :codSerie AND a.situacaoAluno = :situacaoAluno ",
                                            pars);

                                    if (!ehNullOuVazio(codAluno)) {
                                        lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.ja.possui.numero.chamada"));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The group is optional. A blank value skips the check.
        if (tipoValidacao == TipoValidacao.insercao || (tipoValidacao == TipoValidacao.atualizacao && alunoMap.containsKey("grupoAluno.grupo"))) {
            if (!ehNullOuVazio(alunoMap.getString("grupoAluno.grupo"))) {
                final GrupoAluno grupoAluno = this.repositorio.buscarPorId(alunoMap.getString("grupoAluno.grupo"), GrupoAluno.class);

                if (grupoAluno == null) {
                    lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.grupo.nao.existe"));
                }
            }
        }

        // The entry type is required on insertion and on an update that sends it. The lookup
        // result is set even when it is null, and the error is still reported.
        if (tipoValidacao == TipoValidacao.insercao || (tipoValidacao == TipoValidacao.atualizacao && alunoMap.containsKey("tipoIngresso.codTipoIngresso"))) {
            if (ehNullOuVazio(alunoMap.getString("tipoIngresso.codTipoIngresso"))) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Tipo de Ingresso"), "tipoIngresso");
            } else {
                final TipoIngresso tipoIngresso = this.repositorio.buscarPorId(alunoMap.getString("tipoIngresso.codTipoIngresso"), TipoIngresso.class);

                if (tipoIngresso == null) {
                    lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.tipo.ingresso.nao.existe"));
                }

                a.setTipoIngresso(tipoIngresso);
            }
        }

        if (tipoValidacao == TipoValidacao.insercao || (tipoValidacao == TipoValidacao.atualizacao && alunoMap.containsKey("conveniada.faculdade"))) {
            // The partner faculty is optional. A blank value skips the existence check.
            if (!ehNullOuVazio(alunoMap.getString("conveniada.faculdade"))) {
                Boolean existeFaculdade = this.repositorio.existeRegistro("SELECT 1 FROM Faculdade f WHERE f.id.faculdade = :faculdade ",
                        new String[]{"faculdade"}, new Object[]{alunoMap.getString("conveniada.faculdade")});

                if (!existeFaculdade) {
                    lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.faculdade.conveniada.nao.existe"));
                }
            }
        }

        // The exception is thrown only when at least one message was collected.
        if (!lyceumException.getMessages().isEmpty()) {
            throw lyceumException;
        }
    }
}
