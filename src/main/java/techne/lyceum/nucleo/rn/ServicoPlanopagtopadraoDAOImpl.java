/*
 * Validates and queries the default plan rows of LY_PLANOPAGTOPADRAO as a Spring service.
 * validarOperacao overrides a hook of ServicoPlanopagtopadraoDAOBase and checks each insert or
 * update against field rules. It then checks against the table through the private verificaExiste*
 * helpers, existeRegistro and the six-argument listar, throwing LyceumException at the first rule
 * broken. The public query methods build SQL text with named parameters and append a filter only
 * for each argument given. They pass that SQL with a DataMap or HashMap to the repository from
 * getRepositorio, which maps rows to DataMap or Ly_planopagtopadrao. The class declares no fields
 * of its own.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoPlanopagtopadraoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_planopagtopadrao;
import techne.lyceum.util.DataUtil;

/**
 * Objetivo Serviço de negócios para implementar DTO com banco de dados
 */
@Service("servicoPlanopagtopadraoDAO")
public class ServicoPlanopagtopadraoDAOImpl extends ServicoPlanopagtopadraoDAOBase implements ServicoPlanopagtopadraoDAO {

    /**
     * Runs only for INSERCAO and ALTERACAO, and any other operation returns without a check. Rules
     * run in a fixed order and the first failure throws, so later checks, including the database
     * lookups, are skipped. The order is: discount limit, course, turno and curriculo consistency,
     * date bounds, single default and single online default, unique course, turno and curriculo,
     * then overlap of validity periods. Only entidadeNova is read.
     */
    @Override
    protected void validarOperacao(Ly_planopagtopadrao entidadeVelha, Ly_planopagtopadrao entidadeNova, OperacaoDAO operacao) {

        if ((operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)) {

            //Verifica se a entidade (desconto) não está vazia
            if (!Validacoes.ehNullOuVazio(entidadeNova.getDesconto())) {

                //Verifica se a entidade (desc_perc_valor) não está vazia
                if (!Validacoes.ehNullOuVazio(entidadeNova.getDesc_perc_valor())) {

                    //Verifica se a entidade (desconto) é maior que 100 e a entidade (desc_perc_valor) é igual a percentual
                    if (entidadeNova.getDesconto().compareTo(new BigDecimal(100)) > 0 && entidadeNova.getDesc_perc_valor().equals("Percentual")) {
                        // Reached when desconto is above 100 and desc_perc_valor equals
                        // "Percentual" exactly, case included. So 100 passes, 100.01 fails, and
                        // 150 passes under any other desc_perc_valor value. BigDecimal.compareTo
                        // ignores scale, so 100.00 also passes.
                        throw new LyceumException("Desconto em valor percentual deve ser menor que 100");
                    }
                }
            }

            //Verifica se a entidade (curso) está vazia ou não
            if (Validacoes.ehNullOuVazio(entidadeNova.getCurso())) {

                //Verifica se a entidade (turno) não está vazia, para o caso de curso ser null
                if (!Validacoes.ehNullOuVazio(entidadeNova.getTurno())) {
                    // Without curso, a set turno is rejected here and a set curriculo just below,
                    // so a plan without a course carries neither.
                    throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.se.curso.turno"));
                }

                //Verifica se a entidade (curriculo) não está vazia, para o caso de curso ser null
                if (!Validacoes.ehNullOuVazio(entidadeNova.getCurriculo())) {
                    throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.se.curso.curriculo"));
                }

            } else {

                //Verifica se a entidade (turno) não está vazia, para o caso de curso ser informado
                if (!Validacoes.ehNullOuVazio(entidadeNova.getTurno())) {

                    //Verifica se a entidade (turno existe na tabela Ly_curriculo)
                    List<DataMap> turnoExiste = existeRegistro(entidadeNova.getCurso(), entidadeNova.getTurno());
                    // With curso set, a given turno must appear with that curso in LY_CURRICULO.
                    // If existeRegistro finds no row for the pair, the turno is rejected.
                    if (Validacoes.ehNullOuVazio(turnoExiste)) {
                        throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.se.turno"));
                    }

                    //Verifica se a entidade (curriculo) não está vazia, para o caso de curso e turno informados
                    if (!Validacoes.ehNullOuVazio(entidadeNova.getCurriculo())) {
                    }

                }

            }

            if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_ini_vigencia())) {
                // The lower bound is the date built by DataUtil.novaData(1900, 1, 1, 0, 0, 0); an
                // empty start date skips this test.
                if (entidadeNova.getDt_ini_vigencia().compareTo(DataUtil.novaData(1900, 1, 1, 0, 0, 0)) < 0) {
                    throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.inicio.vigencia.nao.pode.ser.inferior "));
                }
            }

            if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_fim_vigencia())) {
                // Same lower bound for the end date. Each date is tested on its own, so either may
                // be left empty.
                if (entidadeNova.getDt_fim_vigencia().compareTo(DataUtil.novaData(1900, 1, 1, 0, 0, 0)) < 0) {
                    throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.fim.vigencia.nao.pode.ser.inferior "));
                }
            }

            if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_ini_vigencia()) && !Validacoes.ehNullOuVazio(entidadeNova.getDt_fim_vigencia())) {
                // after is strict, so a plan that starts and ends on the same date passes. With
                // either date empty, no order is enforced.
                if (entidadeNova.getDt_ini_vigencia().after(entidadeNova.getDt_fim_vigencia())) {
                    throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.inicio.vigencia.deve.ser.inferior.a.data.inicio"));
                }
            }

            // Only one plan may hold padrao S. verificaExistePadrao leaves out this plan's own
            // code, so saving the current default again passes. getPadrao must be non-null here,
            // since equalsIgnoreCase is called on it.
            if (entidadeNova.getPadrao().equalsIgnoreCase("S")) {
                if (verificaExistePadrao(entidadeNova)) {
                    throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.ja.existe.plano.padrao."));
                }
            }

            // The same single-holder rule for PLANO_PADRAO_ONLINE through verificaExistePadraoWeb.
            // getPlano_padrao_online must also be non-null here.
            if (entidadeNova.getPlano_padrao_online().equalsIgnoreCase("S")) {
                if (verificaExistePadraoWeb(entidadeNova)) {
                    throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.ja.existe.plano.padrao.web."));
                }
            }

            if (!Validacoes.ehNullOuVazio(entidadeNova.getCurso()) && !Validacoes.ehNullOuVazio(entidadeNova.getTurno())
                    && !Validacoes.ehNullOuVazio(entidadeNova.getCurriculo())) {
                // With all three of curso, turno and curriculo set, no other plan may share that
                // exact combination. Plans with any of them empty are not checked here.
                if (verificaExisteCursoTurnoCurriculo(entidadeNova)) {
                    throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.ja.existe.plano.padrao.curso.turno.curriculo"));
                }
            }

            if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_fim_vigencia())) {
                if (entidadeNova.getDt_fim_vigencia().compareTo(DataUtil.novaData(1900, 1, 1, 0, 0, 0)) < 0) {
                    throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.fim.vigencia.nao.pode.ser.inferior "));
                }
            }

            // Read once so the overlap tests below compare the new period with each existing one.
            Date dtIniNova = entidadeNova.getDt_ini_vigencia();
            Date dtFimNova = entidadeNova.getDt_fim_vigencia();
            // Overlap is checked only among plans of the same course. A plan without curso skips
            // the loop, so its dates are never compared with other plans.
            if (!Validacoes.ehNullOuVazio(entidadeNova.getCurso())) {

                // The SQL of this overload filters by curso, and by turno and curriculo only when
                // they are set. It returns each plan's code and both dates, and the period
                // comparison happens in the loop.
                List<Ly_planopagtopadrao> retorno = listar(entidadeNova.getPlanopag(), entidadeNova.getCurso(), entidadeNova.getTurno(),
                        entidadeNova.getCurriculo(), entidadeNova.getDt_ini_vigencia(), entidadeNova.getDt_fim_vigencia());

                for (Ly_planopagtopadrao exist : retorno) {

                    Date dtIniExist = exist.getDt_ini_vigencia();
                    Date dtFimExist = exist.getDt_fim_vigencia();

                    // The plan being saved can be among the returned rows, so a row with the same
                    // code, compared ignoring case, is skipped to keep a plan from conflicting
                    // with itself.
                    if (!entidadeNova.getPlanopag().equalsIgnoreCase(exist.getPlanopag())) {

                        // Both periods are compared so that periods that only share a boundary
                        // date do not conflict. For example, an existing plan from day 10 to 20
                        // and a new one from 20 to 30 pass.
                        if (!Validacoes.ehNullOuVazio(dtIniExist) && !Validacoes.ehNullOuVazio(dtFimExist)) {

                            if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_ini_vigencia())) {

                                if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_fim_vigencia())) {

                                    //Caso 1
                                    if (dtIniExist.compareTo(dtIniNova) <= 0 && dtFimNova.compareTo(dtFimExist) <= 0) {
                                        // Case 1: the new period lies inside the existing
                                        // one, e.g. existing 10 to 20, new 12 to 18.
                                        throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                                    } //Caso 2
                                    else if (dtIniNova.compareTo(dtIniExist) < 0 && dtIniExist.compareTo(dtFimNova) < 0 && dtFimNova.compareTo(dtFimExist) < 0) {
                                        // Case 2: the new period starts before the existing one
                                        // and ends inside it. For example, existing 10 to 20 and
                                        // new 5 to 15 (5 < 10, 10 < 15, 15 < 20).
                                        throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito "));
                                    } //Caso 3
                                    else if (dtIniNova.compareTo(dtIniExist) <= 0 && dtFimExist.compareTo(dtFimNova) <= 0) {
                                        // Case 3: the new period covers the existing one, for
                                        // example new 5 to 25 around existing 10 to 20. Equal
                                        // periods are already caught by case 1.
                                        throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                                    } //Caso 4
                                    else if (dtIniExist.compareTo(dtIniNova) < 0 && dtIniNova.compareTo(dtFimExist) < 0 && dtFimExist.compareTo(dtFimNova) < 0) {
                                        // Case 4: the new period starts inside the existing one
                                        // and ends after it, for example existing 10 to 20 and new
                                        // 15 to 25. With new 20 to 30, every test fails because 20
                                        // < 20 is false, which is how a shared boundary passes.
                                        throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                                    }

                                } else { // Só tem data de início nova

                                    //Caso 3
                                    if (dtIniExist.compareTo(dtIniNova) < 0 && dtIniNova.compareTo(dtFimExist) < 0) {
                                        // A new plan with only a start date is open-ended. Against
                                        // existing 10 to 20, start 15 fails here and start 5 fails
                                        // below since 5 <= 10. Start 20 passes because both tests
                                        // are false.
                                        throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                                    } //Caso 4
                                    else if (dtIniNova.compareTo(dtIniExist) <= 0) {
                                        throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                                    }

                                }

                            } else {

                                // Só tem data de fim nova
                                if (!Validacoes.ehNullOuVazio(dtFimNova)) {

                                    //Caso 1
                                    if (dtIniExist.compareTo(dtFimNova) < 0 && dtFimNova.compareTo(dtFimExist) < 0) {
                                        // A new plan with only an end date is open toward the
                                        // past. Against existing 10 to 20, end 15 fails here and
                                        // end 25 fails below since 20 <= 25. End 10 or earlier
                                        // passes.
                                        throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                                    } //Caso 5
                                    else if (dtFimExist.compareTo(dtFimNova) <= 0) {
                                        throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                                    }

                                } else {

                                    if (Validacoes.ehNullOuVazio(dtFimNova)) {
                                        // In this branch dtFimNova is empty, so a new plan with
                                        // neither date always conflicts with an existing plan that
                                        // has both.
                                        throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                                    }

                                }

                            }

                        } else if (Validacoes.ehNullOuVazio(dtFimExist) && !Validacoes.ehNullOuVazio(dtIniExist)) { // Tem data inicio e não tem data fim

                            if (!Validacoes.ehNullOuVazio(dtIniNova) && !Validacoes.ehNullOuVazio(dtFimNova)) { //Nova tem inicio e fim

                                //Caso 1
                                if (dtIniExist.compareTo(dtIniNova) <= 0) {
                                    // The existing plan has a start and no end. A new fully dated
                                    // plan conflicts when it starts on or after that start
                                    // (existing from 10, new 12 to 18) or when it straddles it
                                    // (new 5 to 15). New 5 to 10 passes because 10 < 10 is false.
                                    throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                                } //Caso 2
                                else if (dtIniNova.compareTo(dtIniExist) < 0 && dtIniExist.compareTo(dtFimNova) < 0) {
                                    throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                                }

                            } else if (!Validacoes.ehNullOuVazio(dtIniNova) && Validacoes.ehNullOuVazio(dtFimNova)) { // Só tem data de início nova

                                    //Caso 1
                                    if (dtIniExist.compareTo(dtIniNova) < 0) {
                                        // Two open-ended plans: the test here and the one below
                                        // cover every ordering of the two starts, so any new plan
                                        // with only a start date conflicts.
                                        throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                                    } //Caso 3
                                    else if (dtIniNova.compareTo(dtIniExist) <= 0) {
                                        throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                                    }

                                } else if (Validacoes.ehNullOuVazio(dtIniNova) && !Validacoes.ehNullOuVazio(dtFimNova)) { // Só tem data de fim nova

                                    //Caso 4
                                    if (dtIniExist.compareTo(dtFimNova) < 0) {
                                        // Conflicts when the new end falls after the existing
                                        // start. With existing from 10, new until 15 fails and new
                                        // until 10 passes.
                                        throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                                    }

                                } else if (Validacoes.ehNullOuVazio(dtIniNova) && Validacoes.ehNullOuVazio(dtFimNova)) { //Não tem data inicio nem fim da nova

                                    //Caso 5
                                    if (Validacoes.ehNullOuVazio(dtFimNova) || dtIniExist.compareTo(dtFimNova) < 0) {
                                        // dtFimNova is empty in this branch, so the first test
                                        // always holds. A new plan without dates always conflicts
                                        // with an existing plan that has only a start.
                                        throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                                    }

                                }

                        } else if (Validacoes.ehNullOuVazio(dtIniExist) && !Validacoes.ehNullOuVazio(dtFimExist)) { //Tem data fim e não tem data início

                            if (!Validacoes.ehNullOuVazio(dtIniNova) && !Validacoes.ehNullOuVazio(dtFimNova)) { //Nova tem inicio e fim

                                //Caso 1
                                if (dtIniNova.compareTo(dtFimExist) < 0) {
                                    // The existing plan has only an end date and reaches back
                                    // without limit. A new plan conflicts when it starts before
                                    // that end: with existing until 20, new from 15 fails and new
                                    // from 20 passes, whatever its end.
                                    throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                                }

                            } else if (!Validacoes.ehNullOuVazio(dtIniNova) && Validacoes.ehNullOuVazio(dtFimNova)) { // Só tem data de início nova

                                //Caso 2
                                if (dtIniNova.compareTo(dtFimExist) < 0) {
                                    // Same rule for a new plan with only a start: it must start on
                                    // or after the existing end.
                                    throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                                }
                                //Caso 3
                                //fica aberto e não conflita com nada

                            } else if (Validacoes.ehNullOuVazio(dtIniNova) && !Validacoes.ehNullOuVazio(dtFimNova)) { // Só tem data de fim nova

                                // Both plans are open toward the past, so they always overlap.
                                throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));

                            }

                        } else if (Validacoes.ehNullOuVazio(dtIniNova) && !Validacoes.ehNullOuVazio(dtFimNova)) { // Só tem data de fim nova

                            //Caso 4
                            if (Validacoes.ehNullOuVazio(dtFimExist) || dtFimExist.compareTo(dtFimNova) < 0) {
                                // Reached only when the existing plan has neither date, since the
                                // branches above cover every other existing case. Here and in the
                                // two branches below, every new plan is rejected, so an undated
                                // plan leaves no room for another plan of the same course.
                                throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                            }
                            //Caso 5
                            else if (dtFimNova.compareTo(dtFimExist) < 0) {
                                throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                            }

                        } else if (Validacoes.ehNullOuVazio(dtIniNova) && Validacoes.ehNullOuVazio(dtFimNova)) { //Não tem data inicio nem fim da nova

                            throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));

                        } else if (Validacoes.ehNullOuVazio(dtIniExist) && Validacoes.ehNullOuVazio(dtFimExist)) {
                            throw new LyceumException(MensagemLyceum.get("ServicoPlanopagtopadraoDAO.validarOperacao.data.conflito"));
                        }
                    }

                }
            }

        }
    }

    /**
     * Returns the LY_CURRICULO rows, one constant column each, that match both curso and turno.
     * validarOperacao rejects the turno when nothing comes back.
     */
    public List<DataMap> existeRegistro(String curso, String turno) {
        String sql = "SELECT 1 FROM LY_CURRICULO WHERE CURSO = :curso AND TURNO = :turno";

        DataMap param = new DataMap();
        param.put("turno", turno);
        param.put("curso", curso);

        return this.getRepositorio().buscarSqlMap(sql, param);
    }

    /**
     * Reports whether a plan other than novo has padrao 'S'. When novo has no code, every row
     * counts, so any existing default blocks it.
     */
    private boolean verificaExistePadrao(Ly_planopagtopadrao novo) {
        DataMap param = new DataMap();

        String sql = "SELECT 1 FROM Ly_planopagtopadrao where padrao = 'S'";

        if (novo.getPlanopag() != null) {
            sql += " and planopag <> :planopag ";
            param.put("planopag", novo.getPlanopag());
        }

        return getRepositorio().existeRegistroSql(sql, param);

    }

    /**
     * Same as verificaExistePadrao, but for the PLANO_PADRAO_ONLINE flag.
     */
    private boolean verificaExistePadraoWeb(Ly_planopagtopadrao novo) {
        DataMap param = new DataMap();

        String sql = "SELECT 1 FROM Ly_planopagtopadrao where PLANO_PADRAO_ONLINE = 'S'";

        if (novo.getPlanopag() != null) {
            sql += " and planopag <> :planopag ";
            param.put("planopag", novo.getPlanopag());
        }

        return getRepositorio().existeRegistroSql(sql, param);

    }

    /**
     * Reports whether another plan already uses the same curso, turno and curriculo. Each of the
     * three goes to validarCampoObrigatorio with its field name before the query. The planopag
     * exclusion lets an update keep its own combination.
     */
    @Transactional
    private boolean verificaExisteCursoTurnoCurriculo(Ly_planopagtopadrao novo) {
        Validacoes.validarCampoObrigatorio(novo.getCurso(), "curso");
        Validacoes.validarCampoObrigatorio(novo.getTurno(), "turno");
        Validacoes.validarCampoObrigatorio(novo.getCurriculo(), "curriculo");

        DataMap param = new DataMap();
        param.put("curso", novo.getCurso());
        param.put("turno", novo.getTurno());
        param.put("curriculo", novo.getCurriculo());

        String sql = "SELECT TURNO, CURSO, CURRICULO FROM LY_PLANOPAGTOPADRAO WHERE  TURNO = :turno and CURSO = :curso and CURRICULO = :curriculo ";

        if (novo.getPlanopag() != null) {
            sql += " and  planopag <> :planopag ";
            param.put("planopag", novo.getPlanopag());
        }

        return getRepositorio().existeRegistroSql(sql, param);
    }

    /**
     * Lists the code and validity dates of the plans of one course, for the overlap loop in
     * validarOperacao. Blank turno or curriculo values add no filter.
     */
    public List<Ly_planopagtopadrao> listar(String planopag, String curso, String turno, String curriculo, Date dt_ini_vigencia,
            Date dt_fim_vigencia) {
        StringBuilder sql = new StringBuilder(
                " SELECT PLANOPAG, DT_INI_VIGENCIA, DT_FIM_VIGENCIA FROM LY_PLANOPAGTOPADRAO WHERE CURSO = :curso ");
        DataMap params = new DataMap();
        params.put("curso", curso);

        if (!Validacoes.ehNullOuVazio(turno)) {
            sql.append(" and TURNO = :turno ");
            params.put("turno", turno);
        }

        if (!Validacoes.ehNullOuVazio(curriculo)) {
            sql.append(" and CURRICULO = :curriculo ");
            params.put("curriculo", curriculo);
        }

        return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_planopagtopadrao.class);
    }

    /**
     * Adds a filter only for each non-null argument, so an empty string is still applied as a
     * filter here. Curso, turno and curriculo also match rows where that column is null. For
     * example, curso 'X' returns the plans of X together with the plans that have no curso.
     */
    @Override
    public List<Ly_planopagtopadrao> listar(String planopag, String curso, String turno, String curriculo, boolean vigentesHoje) {
        StringBuilder sql = new StringBuilder();
        Map<String, Object> pars = new HashMap<String, Object>();
        sql.append("select * from Ly_planopagtopadrao where 1=1 ");

        if (planopag != null) {
            sql.append(" and planopag=:planopag ");
            pars.put("planopag", planopag);
        }
        if (curso != null) {
            sql.append(" and (curso=:curso or curso is null) ");
            pars.put("curso", curso);
        }
        if (turno != null) {
            sql.append(" and (turno=:turno or turno is null) ");
            pars.put("turno", turno);
        }
        if (curriculo != null) {
            sql.append(" and (curriculo=:curriculo or curriculo is null) ");
            pars.put("curriculo", curriculo);
        }
        // Keeps only plans valid at the database server's current date and time from getDate().
        // Both bounds are inclusive, and an empty bound counts as open.
        if (vigentesHoje) {
            sql.append(" and (DT_INI_VIGENCIA <= getDate() OR DT_INI_VIGENCIA IS NULL) "
                    + " and (DT_FIM_VIGENCIA >= getDate() OR DT_FIM_VIGENCIA IS NULL) ");
        }
        return getRepositorio().buscarSQLDTO(sql.toString(), pars, Ly_planopagtopadrao.class);
    }

    /**
     * Takes curso, turno and curriculo from the first VW_ALUNO row of the student, then delegates.
     * If aluno is null or has no row, all three stay null, no course filter applies, and every
     * plan with MES_INICIAL set is listed.
     */
    @Override
    public List<Ly_planopagtopadrao> listarPorAluno(String aluno, boolean vigentesHoje) {
        String curso = null;
        String turno = null;
        String curriculo = null;
        Map<String, Object> pars = null;
        if (aluno != null) {
            String queryAluno = "SELECT CURSO, TURNO, CURRICULO FROM VW_ALUNO WHERE ALUNO = :aluno";
            pars = new HashMap<String, Object>();
            pars.put("aluno", aluno);
            List<DataMap> curr = this.getRepositorio().buscarSqlMap(queryAluno, pars);
            if (curr.size() > 0) {
                curso = curr.get(0).getString("curso");
                turno = curr.get(0).getString("turno");
                curriculo = curr.get(0).getString("curriculo");
            }
        }
        return listarMesDiferenteNull(curso, turno, curriculo, vigentesHoje);
    }

    /**
     * Filters like the five-argument listar, without a planopag filter, and returns only plans
     * whose MES_INICIAL is set.
     */
    @Override
    public List<Ly_planopagtopadrao> listarMesDiferenteNull(String curso, String turno, String curriculo, boolean vigentesHoje) {
        StringBuilder sql = new StringBuilder();
        Map<String, Object> pars = new HashMap<String, Object>();
        sql.append("select * from Ly_planopagtopadrao where MES_INICIAL is not null ");

        if (curso != null) {
            sql.append(" and (curso=:curso or curso is null) ");
            pars.put("curso", curso);
        }
        if (turno != null) {
            sql.append(" and (turno=:turno or turno is null) ");
            pars.put("turno", turno);
        }
        if (curriculo != null) {
            sql.append(" and (curriculo=:curriculo or curriculo is null) ");
            pars.put("curriculo", curriculo);
        }
        if (vigentesHoje) {
            sql.append(" and (DT_INI_VIGENCIA <= getDate() OR DT_INI_VIGENCIA IS NULL) "
                    + " and (DT_FIM_VIGENCIA >= getDate() OR DT_FIM_VIGENCIA IS NULL) ");
        }
        return getRepositorio().buscarSQLDTO(sql.toString(), pars, Ly_planopagtopadrao.class);
    }

    /**
     * Returns the code, MES_INICIAL and NUM_PARCELAS of every plan as raw rows, ordered by code.
     */
    @Override
    public List<DataMap> listarPlanoPagPadraoDropDown() {
        String sql = "SELECT  PLANOPAG,MES_INICIAL,NUM_PARCELAS FROM LY_PLANOPAGTOPADRAO ORDER BY PLANOPAG";
        return this.getRepositorio().buscarSqlMap(sql);
    }

    /**
     * Lists every plan with its course name and turno description. The left joins keep plans whose
     * curso or turno is null or has no match, with null names.
     */
    @Override
    public List<Ly_planopagtopadrao> listar() {
        String sql = " SELECT P.*, C.NOME AS NOME_CURSO, T.DESCRICAO AS TURNO_DESCRICAO FROM LY_PLANOPAGTOPADRAO P "
                + " LEFT JOIN LY_CURSO C ON P.CURSO = C.CURSO"
                + " LEFT JOIN LY_TURNO T ON T.TURNO = P.TURNO"
                + " ORDER BY PLANOPAG ";

        return this.getRepositorio().buscarSQLDTO(sql, Ly_planopagtopadrao.class);
    }

    /**
     * Joins each plan to its LY_ACORDO_PLANO_PADRAO settings. There is no WHERE clause, so the
     * opcao test is appended to the LEFT JOIN condition. Every plan is still returned: only the
     * joined columns are limited to that opcao, and plans with no match get nulls.
     */
    @Override
    public List<Ly_planopagtopadrao> listarAcordoPlanoPadrao(String opcao) {
        String sql = "select ppp.*, app.OPCAO_ACORDO as opcaoAcordo, app.VR_DIVIDA_MINIMO as dividaMinimo, app.VR_DIVIDA_MAXIMO as dividaMaxima, app.APLICA_ENCARGOS as aplicaEncargos, app.PERMITE_CARTAO as permiteCartao \n"
                + "from LY_PLANOPAGTOPADRAO ppp \n"
                + "left join LY_ACORDO_PLANO_PADRAO app on ppp.PLANOPAG=app.PLANOPAG ";

        DataMap param = new DataMap();
        if (!Validacoes.ehNullOuVazio(opcao)) {
            sql += "and app.OPCAO_ACORDO = :opcao ";
            param.put("opcao", opcao);
        }

        // ORDER BY has to follow any opcao condition, so it is appended last.
        sql += "\nORDER BY ppp.PLANOPAG";

        return this.getRepositorio().buscarSQLDTO(sql, param, Ly_planopagtopadrao.class);
    }
    
    /**
     * Fetches one plan by code. planoPag is checked by validarCampoObrigatorio before the query
     * runs, and the single result is cast to Ly_planopagtopadrao.
     */
    @Override
    public Ly_planopagtopadrao obterPlanoDePagamentoPadrao(String planoPag) {

        Validacoes.validarCampoObrigatorio(planoPag, "Código do Plano de pagamento padrão");

        String sql = " SELECT * FROM LY_PLANOPAGTOPADRAO WHERE PLANOPAG = :planoPag ";

        DataMap parameters = new DataMap();
        parameters.put("planoPag", planoPag);

        return (Ly_planopagtopadrao) this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, parameters, Ly_planopagtopadrao.class);
    }
}
