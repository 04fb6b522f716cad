/*
 * Validates, adjusts and queries curriculum rows of LY_CURRICULO through hooks inherited from the
 * DAO base. validarOperacao refuses bad inserts, updates and deletes. preOperacao fills defaults
 * and rescales percentages and credit totals. posOperacao copies a newly inserted curriculum to
 * the other courses of each group whose curso_global is its course. The cursoGlobal field links
 * the hooks, letting those copies pass the group rule and skip the rescale. The *CHBloq methods
 * read one row, shift its creditos or aulas_previstas by an amount and save it through the
 * inherited alterar, while the list methods build SQL from optional equality filters.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoCurriculoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_curriculo;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_grupo_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.Formatador;

/**
 * Registered as the Spring bean servicoCurriculoDAO. The four injected services are used only by
 * the hooks and the flex-field check; row reads and writes go through getRepositorio from the base
 * class.
 */
@Service("servicoCurriculoDAO")
public class ServicoCurriculoDAOImpl extends ServicoCurriculoDAOBase implements ServicoCurriculoDAO {

    @Autowired
    private ServicoFlexFields servicoFlexFields;

    @Autowired
    private ServicoOpcoes servicoOpcoes;

    @Autowired
    private ServicoCursoDAO servicoCursoDAO;

    @Autowired
    private ServicoGrupoCursoDAO servicoGrupoCursoDAO;

    /**
     * Set to true only in posOperacao, just before it inserts a copied curriculum, and read by the
     * global-course check in validarOperacao and by preOperacao. It is set back to false once that
     * insert returns.
     */
    private boolean cursoGlobal = false;

    /**
     * Throws LyceumException at the first rule that fails, so at most one message reaches the
     * caller. Inserts and updates share the field rules. Inserts also get the group global-course
     * rule and updates the locked-workload rule. Deletes are refused while any of seven dependent
     * tables still references the curriculum by curso, turno and curriculo.
     */
    @Override
    protected void validarOperacao(final Ly_curriculo entidadeVelha, final Ly_curriculo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
            // Cursos marcados como inativos em VW_CURSO_ESPEC não podem ser utilizados.
            String sql = " SELECT ATIVO FROM VW_CURSO_ESPEC WHERE CURSO =:curso ";
            DataMap param = new DataMap();
            param.put("curso", entidadeNova.getCurso());

            // Only an ATIVO value of exactly "N" in VW_CURSO_ESPEC blocks the operation; any other
            // value passes.
            DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);

            if (retorno.getString("ATIVO").equals("N")) {
                throw new LyceumException(MensagemLyceum.get("ServicoCurriculoDAO.validaOperacao.curso.valido"));
            }

            // Each filled flex field is replaced by what the flex-field service returns, so the
            // entity may change here before it is saved.
            validarFlexFields(entidadeNova);

            // Range checks run only when both ends are filled. For example, prazo_ideal 10 with
            // prazo_max 8 is refused, while an empty prazo_max lets any prazo_ideal through.
            if (!Validacoes.ehNullOuVazio(entidadeNova.getPrazo_ideal()) && !Validacoes.ehNullOuVazio(entidadeNova.getPrazo_max())) {
                if (entidadeNova.getPrazo_ideal().compareTo(entidadeNova.getPrazo_max()) > 0) {
                    throw new LyceumException(MensagemLyceum.get("ServicoCurriculoDAO.validaOperacao.prazo.ideal.menor.prazo.max"));
                }
            }

            // This check and the next make prazo_max_adap and its unit an all-or-nothing pair. A
            // unit without a term and a term without a unit each have their own message.
            if (Validacoes.ehNullOuVazio(entidadeNova.getPrazo_max_adap()) && !Validacoes.ehNullOuVazio(entidadeNova.getUnid_prazo_max_adap())) {
                throw new LyceumException(MensagemLyceum.get("ServicoCurriculoDAO.validaOperacao.prazo.termino"));
            }

            if (!Validacoes.ehNullOuVazio(entidadeNova.getPrazo_max_adap()) && Validacoes.ehNullOuVazio(entidadeNova.getUnid_prazo_max_adap())) {
                throw new LyceumException(MensagemLyceum.get("ServicoCurriculoDAO.validaOperacao.prazo.termino.unidade"));
            }

            // The same both-filled rule as the term range applies: credmin_foragrade may equal
            // credmax_foragrade but may not exceed it.
            if (!Validacoes.ehNullOuVazio(entidadeNova.getCredmin_foragrade()) && !Validacoes.ehNullOuVazio(entidadeNova.getCredmax_foragrade())) {
                if (entidadeNova.getCredmin_foragrade().compareTo(entidadeNova.getCredmax_foragrade()) > 0) {
                    throw new LyceumException(MensagemLyceum.get("ServicoCurriculoDAO.validaOperacao.creditos.fora.grade"));
                }
            }

            // Like the term pair, the complementary-activity hours and credits must be given
            // together or both left empty.
            if (Validacoes.ehNullOuVazio(entidadeNova.getAtiv_compl_ch()) && !Validacoes.ehNullOuVazio(entidadeNova.getAtiv_compl_creditos())) {
                throw new LyceumException(MensagemLyceum.get("ServicoCurriculoDAO.validaOperacao.carga.horaria.ativ.complementar"));
            }

            if (!Validacoes.ehNullOuVazio(entidadeNova.getAtiv_compl_ch()) && Validacoes.ehNullOuVazio(entidadeNova.getAtiv_compl_creditos())) {
                throw new LyceumException(MensagemLyceum.get("ServicoCurriculoDAO.validaOperacao.minimo.credito.ativ.complemetar"));
            }

            // For example, min_alunos 40 with max_alunos 30 is refused; equal values pass, and an
            // empty end skips the check.
            if (!Validacoes.ehNullOuVazio(entidadeNova.getMin_alunos()) && !Validacoes.ehNullOuVazio(entidadeNova.getMax_alunos())) {
                if (entidadeNova.getMin_alunos().compareTo(entidadeNova.getMax_alunos()) > 0) {
                    throw new LyceumException(MensagemLyceum.get("ServicoCurriculoDAO.validaOperacao.minimo.alunos.maior.max.alunos"));
                }
            }

            // The CNPJ is optional; only a filled value has to pass Validacoes.validaCnpj, and the
            // message key comes from the company service.
            if (!Validacoes.ehNullOuVazio(entidadeNova.getEmp_cnpj()) && !Validacoes.validaCnpj(entidadeNova.getEmp_cnpj())) {
                throw new LyceumException(MensagemLyceum.get("ServicoEmpresaDAO.cnpj.invalido"));
            }

            // Each of the three workload percentages must be below 100, so 99.99 passes and 100 is
            // refused. Empty values are not checked, and each field is tested on its own.
            BigDecimal percent = BigDecimal.valueOf(100);
            if (!Validacoes.ehNullOuVazio(entidadeNova.getPerc_ch_pres()) && entidadeNova.getPerc_ch_pres().compareTo(percent) >= 0) {
                throw new LyceumException(MensagemLyceum.get("tamanho muito grande"));
            }

            if (!Validacoes.ehNullOuVazio(entidadeNova.getPerc_ch_semi_pres()) && entidadeNova.getPerc_ch_semi_pres().compareTo(percent) >= 0) {
                throw new LyceumException(MensagemLyceum.get("tamanho muito grande"));
            }

            if (!Validacoes.ehNullOuVazio(entidadeNova.getPerc_ch_nao_pres()) && entidadeNova.getPerc_ch_nao_pres().compareTo(percent) >= 0) {
                throw new LyceumException(MensagemLyceum.get("tamanho muito grande"));
            }
        }

        // Insert-only group rule: when the course's group names a curso_global and has sobrepor
        // "S", only the global course itself may receive a curriculum directly. The other courses
        // of such a group get theirs through the copies made in posOperacao, which run with
        // cursoGlobal true and so skip this throw.
        if (operacao.equals(OperacaoDAO.INSERCAO) && !Validacoes.ehNullOuVazio(entidadeNova.getCurso())) {
            Ly_curso curso = servicoCursoDAO.obterCurso(entidadeNova.getCurso());
            if (!Validacoes.ehNullOuVazio(curso.getGrupo_curso())) {
                Ly_grupo_curso grupoCurso = servicoGrupoCursoDAO.obter(curso.getGrupo_curso());
                if (!Validacoes.ehNullOuVazio(grupoCurso) && !Validacoes.ehNullOuVazio(grupoCurso.getCurso_global())) {
                    if (grupoCurso.getSobrepor().equals("S") && !grupoCurso.getCurso_global().equals(entidadeNova.getCurso())) {
                        if (!cursoGlobal) {
                            throw new LyceumException(MensagemLyceum.getReplace("ServicoCurriculoDAO.validaOperacao.verifica.curso.global", grupoCurso.getGrupo_curso(), grupoCurso.getCurso_global()));
                        }
                    }
                }
            }
        }

        if (operacao.equals(OperacaoDAO.ALTERACAO)) {
            // When the course options have bloquear_ch "S", an update may not change creditos or
            // aulas_previstas compared with the stored row. The *CHBloq methods pass one object as
            // both old and new, so these comparisons see equal values and their updates are not
            // refused here.
            Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(null, entidadeNova.getCurso());
            if (opcoes.getBloquear_ch().equals("S")) {
                if (!entidadeVelha.getCreditos().equals(entidadeNova.getCreditos())) {
                    throw new LyceumException(MensagemLyceum.get("ServicoCurriculoDAO.validaOperacao.alterar.credito.CH.bloqueada"));
                }
                if (!entidadeVelha.getAulas_previstas().equals(entidadeNova.getAulas_previstas())) {
                    throw new LyceumException(MensagemLyceum.get("ServicoCurriculoDAO.validaOperacao.alterar.horas.previstar.CH.bloqueada"));
                }
            }
        }

        // Deletes are checked against the tables in this order. The first table holding a row with
        // the same curso, turno and curriculo decides the message, and the queries after it do not
        // run.
        if (operacao.equals(OperacaoDAO.REMOCAO)) {

            //Validação do currículo na tabela LY_CURSO_VEST            
            String sql = " SELECT * FROM LY_CURSO_VEST"
                    + " WHERE CURSO = :curso"
                    + "   AND TURNO = :turno"
                    + "   AND CURRICULO = :curriculo ";
            DataMap params = new DataMap();
            params.put("curso", entidadeVelha.getCurso());
            params.put("turno", entidadeVelha.getTurno());
            params.put("curriculo", entidadeVelha.getCurriculo());

            DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql, params);
            // An empty result means no LY_CURSO_VEST row points at this curriculum. When one does,
            // its CONCURSO value is put into the message.
            if (!Validacoes.ehNullOuVazio(retorno)) {
                throw new LyceumException(MensagemLyceum.getReplace("ServicoCurriculoDAO.validaOperacao.verifica.concurso.curriculo", retorno.getString("CONCURSO")));
            }

            //Validação do currículo na tabela LY_SIMULADO 
            String sql2 = " SELECT * FROM LY_SIMULADO"
                    + " WHERE CURSO = :curso"
                    + "   AND TURNO = :turno"
                    + "   AND CURRICULO = :curriculo ";
            DataMap params2 = new DataMap();
            params2.put("curso", entidadeVelha.getCurso());
            params2.put("turno", entidadeVelha.getTurno());
            params2.put("curriculo", entidadeVelha.getCurriculo());

            // The LY_SIMULADO message also quotes the CONCURSO column of the matching row.
            DataMap retorno2 = getRepositorio().buscaResultadoUnicoSql(sql2, params2);
            if (!Validacoes.ehNullOuVazio(retorno2)) {
                throw new LyceumException(MensagemLyceum.getReplace("ServicoCurriculoDAO.validaOperacao.verifica.simulado.curriculo", retorno2.getString("CONCURSO")));
            }

            //Validação do currículo na tabela LY_AREA_CONCENTRACAO 
            String sql3 = " SELECT * FROM LY_AREA_CONCENTRACAO"
                    + " WHERE CURSO = :curso"
                    + "   AND TURNO = :turno"
                    + "   AND CURRICULO = :curriculo ";
            DataMap params3 = new DataMap();
            params3.put("curso", entidadeVelha.getCurso());
            params3.put("turno", entidadeVelha.getTurno());
            params3.put("curriculo", entidadeVelha.getCurriculo());

            // Unlike the other checks, a LY_AREA_CONCENTRACAO match gives a fixed message with no
            // value taken from the row.
            DataMap retorno3 = getRepositorio().buscaResultadoUnicoSql(sql3, params3);
            if (!Validacoes.ehNullOuVazio(retorno3)) {
                throw new LyceumException(MensagemLyceum.get("ServicoCurriculoDAO.validaOperacao.verifica.area.concentracao.associada.curriculo"));
            }

            //Validação do currículo na tabela LY_DETALHES_CURRICULO 
            String sql4 = " SELECT * FROM LY_DETALHES_CURRICULO"
                    + " WHERE CURSO = :curso"
                    + "   AND TURNO = :turno"
                    + "   AND CURRICULO = :curriculo ";
            DataMap params4 = new DataMap();
            params4.put("curso", entidadeVelha.getCurso());
            params4.put("turno", entidadeVelha.getTurno());
            params4.put("curriculo", entidadeVelha.getCurriculo());

            // This check and the three after it quote the CURRICULO column of the matching row.
            DataMap retorno4 = getRepositorio().buscaResultadoUnicoSql(sql4, params4);
            if (!Validacoes.ehNullOuVazio(retorno4)) {
                throw new LyceumException(MensagemLyceum.getReplace("ServicoCurriculoDAO.validaOperacao.verifica.detalhes.curriculo", retorno4.getString("CURRICULO")));
            }

            //Validação do currículo na tabela LY_H_CURR_ALUNO
            String sql5 = " SELECT * FROM LY_H_CURR_ALUNO"
                    + " WHERE CURSO = :curso"
                    + "   AND TURNO = :turno"
                    + "   AND CURRICULO = :curriculo ";
            DataMap param5 = new DataMap();
            param5.put("curso", entidadeVelha.getCurso());
            param5.put("turno", entidadeVelha.getTurno());
            param5.put("curriculo", entidadeVelha.getCurriculo());

            DataMap retorno5 = getRepositorio().buscaResultadoUnicoSql(sql5, param5);
            if (!Validacoes.ehNullOuVazio(retorno5)) {
                throw new LyceumException(MensagemLyceum.getReplace("ServicoCurriculoDAO.validaOperacao.verifica.hcurr.curriculo", retorno5.getString("CURRICULO")));
            }

            //Validação do currículo na tabela LY_H_CURSOS_CONCL
            String sql6 = " SELECT * FROM LY_H_CURSOS_CONCL"
                    + " WHERE CURSO = :curso"
                    + "   AND TURNO = :turno"
                    + "   AND CURRICULO = :curriculo ";
            DataMap param6 = new DataMap();
            param6.put("curso", entidadeVelha.getCurso());
            param6.put("turno", entidadeVelha.getTurno());
            param6.put("curriculo", entidadeVelha.getCurriculo());

            DataMap retorno6 = getRepositorio().buscaResultadoUnicoSql(sql6, param6);
            if (!Validacoes.ehNullOuVazio(retorno6)) {
                throw new LyceumException(MensagemLyceum.getReplace("ServicoCurriculoDAO.validaOperacao.verifica.hcurso.curriculo", retorno6.getString("CURRICULO")));
            }

            //Validação do currículo na tabela LY_CURRICULO_ETAPAS
            String sql7 = " SELECT * FROM LY_CURRICULO_ETAPAS"
                    + " WHERE CURSO = :curso"
                    + "   AND TURNO = :turno"
                    + "  AND CURRICULO = :curriculo ";
            DataMap param7 = new DataMap();
            param7.put("curso", entidadeVelha.getCurso());
            param7.put("turno", entidadeVelha.getTurno());
            param7.put("curriculo", entidadeVelha.getCurriculo());

            // LY_CURRICULO_ETAPAS is the last table checked. If none of the seven holds a matching
            // row, validation raises nothing for the delete.
            DataMap retorno7 = getRepositorio().buscaResultadoUnicoSql(sql7, param7);
            if (!Validacoes.ehNullOuVazio(retorno7)) {
                throw new LyceumException(MensagemLyceum.getReplace("ServicoCurriculoDAO.validaOperacao.verifica.etapa.pos.curriculo", retorno7.getString("CURRICULO")));
            }
        }
    }

    /**
     * Prepares the entity before it is written. On insert and update it defaults ratear_mens and
     * ratear_desc to "N" and stores each workload percentage as a tenth of the value given. With
     * bloquear_ch "S" it also folds credmin_foragrade into creditos: it adds the value on insert
     * and swaps the old value for the new one on update.
     */
    @Override
    protected void preOperacao(final Ly_curriculo entidadeVelha, final Ly_curriculo entidadeNova, final OperacaoDAO operacao) {
        if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
            // A null or empty ratear_mens or ratear_desc is saved as "N"; a filled value is kept
            // as given.
            if (Validacoes.ehNullOuVazio(entidadeNova.getRatear_mens())) {
                entidadeNova.setRatear_mens("N");
            }

            if (Validacoes.ehNullOuVazio(entidadeNova.getRatear_desc())) {
                entidadeNova.setRatear_desc("N");
            }

            // The percentage is divided by ten and cut to two decimals with FLOOR, so 75 becomes
            // 7.50 and 33.333 becomes 3.33. Dividing by ten always gives an exact result, so
            // divide needs no rounding mode. On insert the step is skipped while cursoGlobal is
            // true, because the copy is read from the stored row. On update it runs only when the
            // value differs from the old one, so an unchanged value keeps its stored form.
            if (!Validacoes.ehNullOuVazio(entidadeNova.getPerc_ch_pres()) && (operacao.equals(OperacaoDAO.INSERCAO) ? !cursoGlobal : !entidadeNova.getPerc_ch_pres().equals(entidadeVelha.getPerc_ch_pres()))) {
                BigDecimal percentualpres = entidadeNova.getPerc_ch_pres().divide(BigDecimal.TEN);
                percentualpres = percentualpres.setScale(2, RoundingMode.FLOOR);
                entidadeNova.setPerc_ch_pres(percentualpres);
            }

            // The same rescale applies to the non-presential share. The change test uses
            // BigDecimal.equals, which also compares scale, so an old 7.50 against a new 7.5
            // counts as changed and is divided.
            if (!Validacoes.ehNullOuVazio(entidadeNova.getPerc_ch_nao_pres()) && (operacao.equals(OperacaoDAO.INSERCAO) ? !cursoGlobal : !entidadeNova.getPerc_ch_nao_pres().equals(entidadeVelha.getPerc_ch_nao_pres()))) {
                BigDecimal percentualnaopres = entidadeNova.getPerc_ch_nao_pres().divide(BigDecimal.TEN);
                percentualnaopres = percentualnaopres.setScale(2, RoundingMode.FLOOR);
                entidadeNova.setPerc_ch_nao_pres(percentualnaopres);
            }

            // The same rule applies to the semi-presential share. The three checks are
            // independent, so one percentage may be rescaled while the others are not.
            if (!Validacoes.ehNullOuVazio(entidadeNova.getPerc_ch_semi_pres()) && (operacao.equals(OperacaoDAO.INSERCAO) ? !cursoGlobal : !entidadeNova.getPerc_ch_semi_pres().equals(entidadeVelha.getPerc_ch_semi_pres()))) {
                BigDecimal percentualsemipres = entidadeNova.getPerc_ch_semi_pres().divide(BigDecimal.TEN);
                percentualsemipres = percentualsemipres.setScale(2, RoundingMode.FLOOR);
                entidadeNova.setPerc_ch_semi_pres(percentualsemipres);
            }
        }

        // With locked workload, an update recomputes creditos only when the stored
        // credmin_foragrade was filled and the new one differs. The old minimum is taken out and
        // the new one, if any, is added back. For example, creditos 34 with credmin_foragrade
        // going from 4 to 6 gives 34 - 4 + 6 = 36, and clearing it gives 30. When the stored
        // minimum was empty, creditos stays as given.
        if (operacao.equals(OperacaoDAO.ALTERACAO)) {
            Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(null, entidadeNova.getCurso());

            BigDecimal credito = BigDecimal.ZERO;

            if (opcoes.getBloquear_ch().equals("S")) {

                if (!Validacoes.ehNullOuVazio(entidadeVelha.getCredmin_foragrade()) && !entidadeVelha.getCredmin_foragrade().equals(entidadeNova.getCredmin_foragrade())) {
                    credito = entidadeNova.getCreditos().subtract(entidadeVelha.getCredmin_foragrade());
                    if (!Validacoes.ehNullOuVazio(entidadeNova.getCredmin_foragrade())) {
                        credito = credito.add(entidadeNova.getCredmin_foragrade());
                    }

                    entidadeNova.setCreditos(credito);
                }
            }
        }

        // With locked workload, an insert adds credmin_foragrade to the given creditos, so 30
        // credits with a minimum of 4 are stored as 34. This is the amount the update branch above
        // takes back out when the minimum changes.
        if (operacao.equals(OperacaoDAO.INSERCAO)) {
            Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(null, entidadeNova.getCurso());

            BigDecimal credito = BigDecimal.ZERO;

            if (opcoes.getBloquear_ch().equals("S")) {
                credito = entidadeNova.getCreditos().add(entidadeNova.getCredmin_foragrade());

                entidadeNova.setCreditos(credito);
            }
        }
    }

    /**
     * After an insert, goes through the groups returned by servicoGrupoCursoDAO.listar(null, null)
     * and picks those whose curso_global equals the inserted course. It copies the curriculum,
     * with the same turno and curriculo code, to each course of those groups that lacks it. The
     * loops are nested, running one existence query per listed course.
     */
    @Override
    protected void posOperacao(final Ly_curriculo entidadeVelha, final Ly_curriculo entidadeNova, final OperacaoDAO operacao) {
        if (operacao.equals(OperacaoDAO.INSERCAO) && !Validacoes.ehNullOuVazio(entidadeNova.getCurso())) {
            List<Ly_grupo_curso> grupoCurso = servicoGrupoCursoDAO.listar(null, null);
            for (Ly_grupo_curso ly_grupo_curso : grupoCurso) {
                if (!Validacoes.ehNullOuVazio(ly_grupo_curso.getCurso_global()) && ly_grupo_curso.getCurso_global().equals(entidadeNova.getCurso())) {
                    List<Ly_curso> cursosGrupoCurso = servicoCursoDAO.listarGrupoCurso(ly_grupo_curso.getGrupo_curso());
                    for (Ly_curso ly_curso : cursosGrupoCurso) {
                        // Courses without a group code are skipped. A course that already has a
                        // curriculum with this turno and curriculo code is left untouched,
                        // including the inserted course itself if it appears in the list, so no
                        // duplicate key is inserted.
                        if (!Validacoes.ehNullOuVazio(ly_curso.getGrupo_curso())) {                            
                            String sql = "select 1 from ly_curriculo where curso = :curso and turno = :turno and curriculo = :curriculo";
                            DataMap param = new DataMap();
                            param.put("curso", ly_curso.getCurso());
                            param.put("turno", entidadeNova.getTurno());
                            param.put("curriculo", entidadeNova.getCurriculo());

                            // existeRegistroSql only tests whether the select returns a row; the
                            // value 1 is never read.
                            if (!getRepositorio().existeRegistroSql(sql, param)) {
                                // The copy is read back through obter rather than taken from
                                // entidadeNova, so it carries the stored column values; only curso
                                // is replaced before the insert.
                                Ly_curriculo novo = obter(entidadeNova.getCurso(), entidadeNova.getTurno(), entidadeNova.getCurriculo());
                                novo.setCurso(ly_curso.getCurso());
                                cursoGlobal = true;
                                try {
                                    incluir(novo);
                                } finally {
                                    // The finally block clears the flag even when incluir throws,
                                    // so a failed copy leaves no later insert exempt from the
                                    // group rule.
                                    cursoGlobal = false;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads one curriculum by its three-part key. Each part is checked as required first, so a
     * null or empty argument fails before any query runs. The repository result is cast to
     * Ly_curriculo and returned as is.
     */
    @Override
    public Ly_curriculo obter(final String curso, final String turno, final String curriculo) {
        Validacoes.validarCampoObrigatorio(curso, "Curso");
        Validacoes.validarCampoObrigatorio(turno, "Turno");
        Validacoes.validarCampoObrigatorio(curriculo, "Currículo");

        String sql = "select * from ly_curriculo"
                + " where curso = :curso"
                + " and turno = :turno"
                + " and curriculo = :curriculo  "
                + " ";

        Map<String, Object> param = new HashMap<String, Object>();

        param.put("curso", curso);
        param.put("turno", turno);
        param.put("curriculo", curriculo);

        return (Ly_curriculo) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_curriculo.class);
    }

    /**
     * Appends one AND clause with a named parameter for each filled filter; null or empty filters
     * are left out. With every filter empty, it returns each curriculum that has matching LY_CURSO
     * and LY_TURNO rows. The inner joins drop curricula without those rows. The left join to
     * HD_MUNICIPIO keeps curricula with no municipality, giving null name and UF.
     */
    @Override
    public List<Ly_curriculo> listarCurriculo(final String curso, final String turno, final String curriculo,
            final String flexField01, final String flexField02, final String flexField03, final String flexField04, final String flexField05,
            final String flexField06, final String flexField07, final String flexField08, final String flexField09, final String flexField10, final QueryAttributes queryAttributes) {
        // The three PORCENTAGEM columns multiply the stored percentages by ten, undoing the
        // division in preOperacao, so a stored 7.50 is listed as 75.00. The WHERE 1 = 1 lets every
        // optional filter start with AND.
        String sql = " SELECT c.*, cur.NOME AS NOME_CURSO, t.DESCRICAO AS DESCR_TURNO, m.NOME AS NOME_MUNICIPIO, m.UF as UF_MUNICIPIO, "
                + " (PERC_CH_PRES * 10) AS PORCENTAGEM_PRESENCIAL, (PERC_CH_NAO_PRES * 10) AS PORCENTAGEM_NAO_PRESENCIAL, (PERC_CH_SEMI_PRES * 10) AS PORCENTAGEM_SEMI_PRESENCIAL "
                + " FROM LY_CURRICULO c "
                + " JOIN LY_CURSO cur ON c.CURSO = cur.CURSO "
                + " JOIN LY_TURNO t ON c.TURNO = t.TURNO "
                + " LEFT JOIN HD_MUNICIPIO m ON c.EMP_MUNICIPIO = m.MUNICIPIO "
                + " WHERE 1 = 1 ";

        DataMap params = new DataMap();

        if (!Validacoes.ehNullOuVazio(curso)) {
            sql += " AND c.CURSO =:curso ";
            params.put("curso", curso);
        }

        if (!Validacoes.ehNullOuVazio(turno)) {
            sql += " AND c.TURNO =:turno ";
            params.put("turno", turno);
        }

        if (!Validacoes.ehNullOuVazio(curriculo)) {
            sql += " AND c.CURRICULO =:curriculo ";
            params.put("curriculo", curriculo);
        }

        // Flex fields are matched by exact equality on FL_FIELD_01 to FL_FIELD_10. Filters combine
        // with AND, so two filled fields must both match.
        if (!Validacoes.ehNullOuVazio(flexField01)) {
            sql += " AND c.FL_FIELD_01 = :flexField01 ";
            params.put("flexField01", flexField01);
        }

        if (!Validacoes.ehNullOuVazio(flexField02)) {
            sql += " AND c.FL_FIELD_02 = :flexField02 ";
            params.put("flexField02", flexField02);
        }

        if (!Validacoes.ehNullOuVazio(flexField03)) {
            sql += " AND c.FL_FIELD_03 = :flexField03 ";
            params.put("flexField03", flexField03);
        }

        if (!Validacoes.ehNullOuVazio(flexField04)) {
            sql += " AND c.FL_FIELD_04 = :flexField04 ";
            params.put("flexField04", flexField04);
        }

        if (!Validacoes.ehNullOuVazio(flexField05)) {
            sql += " AND c.FL_FIELD_05 = :flexField05 ";
            params.put("flexField05", flexField05);
        }

        if (!Validacoes.ehNullOuVazio(flexField06)) {
            sql += " AND c.FL_FIELD_06 = :flexField06 ";
            params.put("flexField06", flexField06);
        }

        if (!Validacoes.ehNullOuVazio(flexField07)) {
            sql += " AND c.FL_FIELD_07 = :flexField07 ";
            params.put("flexField07", flexField07);
        }

        if (!Validacoes.ehNullOuVazio(flexField08)) {
            sql += " AND c.FL_FIELD_08 = :flexField08 ";
            params.put("flexField08", flexField08);
        }

        if (!Validacoes.ehNullOuVazio(flexField09)) {
            sql += " AND c.FL_FIELD_09 = :flexField09 ";
            params.put("flexField09", flexField09);
        }

        if (!Validacoes.ehNullOuVazio(flexField10)) {
            sql += " AND c.FL_FIELD_10 = :flexField10 ";
            params.put("flexField10", flexField10);
        }

        List<Ly_curriculo> retorno = getRepositorio().buscarSQLDTO(sql, params, Ly_curriculo.class, queryAttributes);

        return retorno;
    }

    /**
     * This overload joins only LY_CURSO and adds faculdade and nome to each row. A null
     * cobradoPorDisciplina skips the COBRAN_DISC filter. True or false is turned into its S/N form
     * by Formatador.booleanToStringSN and compared with that column.
     */
    @Override
    public List<Ly_curriculo> listarCurriculo(final String curso, final String turno, final String curriculo, final Boolean cobradoPorDisciplina, final QueryAttributes queryAttributes) {
        String sql = "select c.*, cur.faculdade, cur.nome "
                + "from LY_CURRICULO c join ly_CURSO cur on c.CURSO=cur.CURSO"
                + " where 1 = 1 ";

        DataMap param = new DataMap();

        if (!Validacoes.ehNullOuVazio(curso)) {
            sql += " AND c.CURSO =:curso ";
            param.put("curso", curso);
        }

        if (!Validacoes.ehNullOuVazio(turno)) {
            sql += " AND c.TURNO =:turno ";
            param.put("turno", turno);
        }

        if (!Validacoes.ehNullOuVazio(curriculo)) {
            sql += " AND c.CURRICULO =:curriculo ";
            param.put("curriculo", curriculo);
        }

        if (!Validacoes.ehNullOuVazio(cobradoPorDisciplina)) {
            sql += " AND cur.COBRAN_DISC = :tipoCobranca ";
            param.put("tipoCobranca", Formatador.booleanToStringSN(cobradoPorDisciplina));
        }

        return getRepositorio().buscarSQLDTO(sql, param, Ly_curriculo.class, queryAttributes);
    }

    /**
     * Reads LY_GRUPO_ELETIVAS joined to itself on curso, turno and curriculo. T2 picks the
     * curricula that have a row for the given GRUPO_DISC, and T1 returns every row of those
     * curricula, each mapped to Ly_curriculo. DISTINCT removes the repeats the self-join makes
     * when a curriculum has several rows.
     */
    @Override
    public List<Ly_curriculo> listarCurriculoGradeEletivas(final String grupo) {
        String sql = "SELECT DISTINCT T1.* FROM Ly_grupo_eletivas T1 "
                + "join LY_GRUPO_ELETIVAS T2 on T1.CURSO = T2.CURSO and T1.TURNO = T2.TURNO and T1.CURRICULO = T2.CURRICULO "
                + "where 1=1 ";

        DataMap param = new DataMap();

        // For example, a curriculum with rows for groups A and B, queried with grupo A, returns
        // both rows, because the filter applies to T2 and not to T1. An empty grupo adds no
        // filter, and every distinct row comes back.
        if (!Validacoes.ehNullOuVazio(grupo)) {
            sql += "and T2.GRUPO_DISC =  :grupo ";
            param.put("grupo", grupo);
        }

        // The ORDER BY is appended after the optional filter so it stays the last clause of the
        // statement.
        sql += "ORDER BY T1.CURSO, T1.TURNO, T1.CURRICULO ";

        return getRepositorio().buscarSQLDTO(sql, param, Ly_curriculo.class);
    }

    /**
     * Sends each filled FL_FIELD_01 to FL_FIELD_10 to the flex-field service, with the table name
     * LY_CURRICULO and the column name, and stores the returned value back in the same field.
     * Empty fields are not sent and a null entity is ignored. Fields are handled in order, so an
     * exception from the service on one field stops the rest.
     */
    private void validarFlexFields(final Ly_curriculo entidade) {
        if (entidade == null) {
            return;
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
            entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_CURRICULO", "FL_FIELD_01", entidade.getFl_field_01()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
            entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_CURRICULO", "FL_FIELD_02", entidade.getFl_field_02()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
            entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_CURRICULO", "FL_FIELD_03", entidade.getFl_field_03()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
            entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_CURRICULO", "FL_FIELD_04", entidade.getFl_field_04()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
            entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_CURRICULO", "FL_FIELD_05", entidade.getFl_field_05()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
            entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_CURRICULO", "FL_FIELD_06", entidade.getFl_field_06()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
            entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_CURRICULO", "FL_FIELD_07", entidade.getFl_field_07()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
            entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_CURRICULO", "FL_FIELD_08", entidade.getFl_field_08()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
            entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_CURRICULO", "FL_FIELD_09", entidade.getFl_field_09()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
            entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_CURRICULO", "FL_FIELD_10", entidade.getFl_field_10()));
        }
    }

    /**
     * Replaces one share of the stored credit total: stored creditos minus creditosVelho plus
     * creditos. For example, a stored 36 where a part goes from 6 to 8 credits becomes 36 - 6 + 8
     * = 38. When no row is found, the base is zero and the computed total is creditos -
     * creditosVelho.
     */
    @Override
    public void alterarCredCurrCHBloq(final String curso, final String turno, final String curriculo, final BigDecimal creditos, final BigDecimal creditosVelho) {
        String sql = " SELECT * FROM LY_CURRICULO WHERE CURSO =:curso AND TURNO =:turno AND CURRICULO =:curriculo ";
        DataMap param = new DataMap();
        param.put("curso", curso);
        param.put("turno", turno);
        param.put("curriculo", curriculo);

        Ly_curriculo curriculoVelho = (Ly_curriculo) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_curriculo.class);

        BigDecimal creditosCurriculo = BigDecimal.ZERO;
        if (!Validacoes.ehNullOuVazio(curriculoVelho)) {
            creditosCurriculo = curriculoVelho.getCreditos();
        }
        BigDecimal creditoAux = creditosCurriculo.subtract(creditosVelho);
        creditoAux = creditoAux.add(creditos);

        Ly_curriculo curriculoNovo = new Ly_curriculo();
        // The new entity is filled from the row as read and, with creditos recomputed, is passed
        // to alterar as both the old and the new version.
        curriculoNovo.putAll(curriculoVelho);
        curriculoNovo.setCreditos(creditoAux);

        alterar(curriculoNovo, curriculoNovo);
    }

    /**
     * Same as alterarCredCurrCHBloq but for aulas_previstas: stored hours minus horasVelho plus
     * horas, for example 160 - 40 + 60 = 180. When no row is found, the base is zero.
     */
    @Override
    public void alterarHorasCurrCHBloq(final String curso, final String turno, final String curriculo, final BigDecimal horas, final BigDecimal horasVelho) {
        String sql = " SELECT * FROM LY_CURRICULO WHERE CURSO =:curso AND TURNO =:turno AND CURRICULO =:curriculo ";
        DataMap param = new DataMap();
        param.put("curso", curso);
        param.put("turno", turno);
        param.put("curriculo", curriculo);

        Ly_curriculo curriculoVelho = (Ly_curriculo) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_curriculo.class);
        BigDecimal aulasPrevistas = BigDecimal.ZERO;
        if (!Validacoes.ehNullOuVazio(curriculoVelho)) {
            aulasPrevistas = curriculoVelho.getAulas_previstas();
        }
        BigDecimal horasAux = aulasPrevistas.subtract(horasVelho);
        horasAux = horasAux.add(horas);

        Ly_curriculo curriculoNovo = new Ly_curriculo();
        // The copy, with aulas_previstas recomputed, is passed to alterar as both old and new entity.
        curriculoNovo.putAll(curriculoVelho);
        curriculoNovo.setAulas_previstas(horasAux);

        alterar(curriculoNovo, curriculoNovo);
    }

    /**
     * Adds a credit amount to the curriculum's stored total. Unlike the alterar variants, the row
     * that was read is changed in place, with no copy, and passed to alterar as both old and new.
     */
    @Override
    public void somaCredCurrCHBloq(final String curso, final String turno, final String curriculo, final BigDecimal creditos) {
        String sql = " SELECT * FROM LY_CURRICULO WHERE CURSO =:curso AND TURNO =:turno AND CURRICULO =:curriculo ";
        DataMap param = new DataMap();
        param.put("curso", curso);
        param.put("turno", turno);
        param.put("curriculo", curriculo);

        Ly_curriculo curriculoNovo = (Ly_curriculo) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_curriculo.class);

        BigDecimal creditosCurriculo = BigDecimal.ZERO;
        if (!Validacoes.ehNullOuVazio(curriculoNovo)) {
            creditosCurriculo = curriculoNovo.getCreditos();
        }
        // Adds to the stored total, for example 30 + 6 = 36, and writes the row through alterar.
        BigDecimal creditoAux = creditosCurriculo.add(creditos);

        curriculoNovo.setCreditos(creditoAux);

        alterar(curriculoNovo, curriculoNovo);
    }

    /**
     * Hour counterpart of somaCredCurrCHBloq: it changes aulas_previstas on the row read, in
     * place, and passes that object to alterar as both old and new.
     */
    @Override
    public void somaHorasCurrCHBloq(final String curso, final String turno, final String curriculo, final BigDecimal horas) {
        String sql = " SELECT * FROM LY_CURRICULO WHERE CURSO =:curso AND TURNO =:turno AND CURRICULO =:curriculo ";
        DataMap param = new DataMap();
        param.put("curso", curso);
        param.put("turno", turno);
        param.put("curriculo", curriculo);

        Ly_curriculo curriculoNovo = (Ly_curriculo) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_curriculo.class);

        BigDecimal aulasPrevistas = BigDecimal.ZERO;
        if (!Validacoes.ehNullOuVazio(curriculoNovo)) {
            aulasPrevistas = curriculoNovo.getAulas_previstas();
        }
        // Adds to the stored planned hours, for example 120 + 40 = 160, and writes the row through
        // alterar.
        BigDecimal horasAux = aulasPrevistas.add(horas);

        curriculoNovo.setAulas_previstas(horasAux);

        alterar(curriculoNovo, curriculoNovo);
    }

    /**
     * Takes a credit amount off the stored total, for example 36 - 6 = 30. This method sets no
     * lower bound, so 4 - 6 yields -2.
     */
    @Override
    public void subtrairCredCurrCHBloq(final String curso, final String turno, final String curriculo, final BigDecimal creditos) {
        String sql = " SELECT * FROM LY_CURRICULO WHERE CURSO =:curso AND TURNO =:turno AND CURRICULO =:curriculo ";
        DataMap param = new DataMap();
        param.put("curso", curso);
        param.put("turno", turno);
        param.put("curriculo", curriculo);

        Ly_curriculo curriculoVelho = (Ly_curriculo) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_curriculo.class);
        // No copy is made. Both variables point to the row just read, so the old version passed to
        // alterar already carries the new credit total.
        Ly_curriculo curriculoNovo = curriculoVelho;

        BigDecimal creditosCurriculo = BigDecimal.ZERO;
        if (!Validacoes.ehNullOuVazio(curriculoVelho)) {
            creditosCurriculo = curriculoVelho.getCreditos();
        }
        BigDecimal creditoAux = creditosCurriculo.subtract(creditos);

        curriculoNovo.setCreditos(creditoAux);

        alterar(curriculoVelho, curriculoNovo);
    }

    /**
     * Hour counterpart of subtrairCredCurrCHBloq on aulas_previstas, for example 160 - 40 = 120.
     * This method sets no lower bound on the result.
     */
    @Override
    public void subtrairHorasCurrCHBloq(final String curso, final String turno, final String curriculo, final BigDecimal horas) {
        String sql = " SELECT * FROM LY_CURRICULO WHERE CURSO =:curso AND TURNO =:turno AND CURRICULO =:curriculo ";
        DataMap param = new DataMap();
        param.put("curso", curso);
        param.put("turno", turno);
        param.put("curriculo", curriculo);

        Ly_curriculo curriculoVelho = (Ly_curriculo) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_curriculo.class);
        // As in subtrairCredCurrCHBloq, both names refer to one object, so old and new are
        // identical when alterar runs.
        Ly_curriculo curriculoNovo = curriculoVelho;

        BigDecimal aulasPrevistas = BigDecimal.ZERO;
        if (!Validacoes.ehNullOuVazio(curriculoVelho)) {
            aulasPrevistas = curriculoVelho.getAulas_previstas();
        }
        BigDecimal horasAux = aulasPrevistas.subtract(horas);

        curriculoNovo.setAulas_previstas(horasAux);

        alterar(curriculoVelho, curriculoNovo);
    }

    /**
     * Takes a credit amount off the stored total of the curriculum named by the three key parts,
     * passing the row variable itself to alterar as both old and new.
     */
    @Override
    public void removerCredCurrCHBloq(final String curso, final String turno, final String curriculo, final BigDecimal creditos) {
        String sql = " SELECT * FROM LY_CURRICULO WHERE CURSO =:curso AND TURNO =:turno AND CURRICULO =:curriculo ";
        DataMap param = new DataMap();
        param.put("curso", curso);
        param.put("turno", turno);
        param.put("curriculo", curriculo);

        Ly_curriculo curriculoNovo = (Ly_curriculo) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_curriculo.class);

        BigDecimal creditosCurriculo = BigDecimal.ZERO;
        if (!Validacoes.ehNullOuVazio(curriculoNovo)) {
            creditosCurriculo = curriculoNovo.getCreditos();
        }
        // Subtracts from the stored total, as in subtrairCredCurrCHBloq, and writes the row
        // through alterar.
        BigDecimal creditoAux = creditosCurriculo.subtract(creditos);

        curriculoNovo.setCreditos(creditoAux);

        alterar(curriculoNovo, curriculoNovo);
    }

    /**
     * Hour counterpart of removerCredCurrCHBloq on aulas_previstas. Removing more than is stored
     * gives a negative result here, for example 20 - 40 = -20.
     */
    @Override
    public void removerHorasCurrCHBloq(final String curso, final String turno, final String curriculo, final BigDecimal horas) {
        String sql = " SELECT * FROM LY_CURRICULO WHERE CURSO =:curso AND TURNO =:turno AND CURRICULO =:curriculo ";
        DataMap param = new DataMap();
        param.put("curso", curso);
        param.put("turno", turno);
        param.put("curriculo", curriculo);

        Ly_curriculo curriculoNovo = (Ly_curriculo) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_curriculo.class);

        BigDecimal aulasPrevistas = BigDecimal.ZERO;
        if (!Validacoes.ehNullOuVazio(curriculoNovo)) {
            aulasPrevistas = curriculoNovo.getAulas_previstas();
        }
        // Subtracts from the stored planned hours, as in subtrairHorasCurrCHBloq, and writes the
        // row through alterar.
        BigDecimal horasAux = aulasPrevistas.subtract(horas);

        curriculoNovo.setAulas_previstas(horasAux);

        alterar(curriculoNovo, curriculoNovo);
    }
}
