package techne.lyceum.nucleo.rn.dao;

import java.util.HashMap;
import java.util.Map;

import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;

/*
 * Reference checks that block removal of an academic period when other
 * tables still point to it.
 */
public abstract class ServicoPeriodoLetivoDAOBase
        extends ServicoDAO<Ly_periodo_letivo> {



    /**
     * Blocks removal of a period while any LY_PERIODO_UNIDADE row carries the same PERIODO and
     * ANO. For every other operation the method returns without querying. The key values come from
     * entidadeVelha, the row as it stood before the operation.
     */
    protected void validarReferenceFkLyPerUnidLyPerLetivo(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        // Only REMOCAO reaches the query. An insert or an update passes this check even if
        // referencing rows exist.
        if (operacao == OperacaoDAO.REMOCAO) {

            // SELECT DISTINCT 1 asks only whether at least one matching row exists. No column of
            // LY_PERIODO_UNIDADE is read, and it makes no difference how many rows match.
            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_PERIODO_UNIDADE"
                            + " WHERE "
                            + " "
                            + "LY_PERIODO_UNIDADE.PERIODO = :periodo "
                            + " "
                            + "AND "
                            + " "
                            + "LY_PERIODO_UNIDADE.ANO = :ano ";


            // The map keys must match the :periodo and :ano placeholders exactly. Values are bound
            // by name, so the order of the put calls has no effect.
            final Map<String,Object> params = new HashMap<>();
            // If getPeriodo() or getAno() is null and is bound as SQL NULL, the equality matches
            // no row. The check then finds nothing and does not block the removal.
            params.put("periodo", entidadeVelha.getPeriodo());
            params.put("ano", entidadeVelha.getAno());

            // query is already a String, so toString() hands back the same text. A true result
            // means at least one referencing row exists, and the removal stops here with an
            // exception.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key is built from the operation name. When operacao.toString() gives
                // REMOCAO, the key reads
                // "lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.periodounidade".
                // Each check ends with its own suffix, so a new check needs its own key in the
                // messages.
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".periodounidade"));
            }
        }


    }

    /**
     * Same rule for LY_PLANO_ESTUDO, matched on ANO and PERIODO. Nothing is checked unless the
     * operation is a removal.
     */
    protected void validarReferenceFkLyPlanoEstudoLyPeriodoLetivo(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            // Only the presence of a row with this year and period counts.
            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_PLANO_ESTUDO"
                            + " WHERE "
                            + " "
                            + "LY_PLANO_ESTUDO.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_PLANO_ESTUDO.PERIODO = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".planoestudo"));
            }
        }


    }

    /**
     * Same rule for LY_PLANO_PGTO_PERIODO, matched on ANO and PERIODO. The message suffix is
     * ".planopgtoperiodo".
     */
    protected void validarReferenceFkLyPlanoPeriodoPLyPerio(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_PLANO_PGTO_PERIODO"
                            + " WHERE "
                            + " "
                            + "LY_PLANO_PGTO_PERIODO.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_PLANO_PGTO_PERIODO.PERIODO = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".planopgtoperiodo"));
            }
        }


    }

    /**
     * Same rule for LY_PREMATGRADE, matched on ANO and PERIODO. The message suffix is
     * ".prematgrade".
     */
    protected void validarReferenceFkLyPremaPerletPrLyPerio(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_PREMATGRADE"
                            + " WHERE "
                            + " "
                            + "LY_PREMATGRADE.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_PREMATGRADE.PERIODO = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".prematgrade"));
            }
        }


    }

    /**
     * Same rule for LY_PRE_MATRICULA. Here the period is kept in a column named SEMESTRE, so the
     * :periodo value is compared against SEMESTRE, not a PERIODO column.
     */
    protected void validarReferenceFkLyPreMPerLetivLyPerio(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            // Renaming the placeholder :periodo here would break the binding. The map key must
            // stay "periodo" even though the column is SEMESTRE.
            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_PRE_MATRICULA"
                            + " WHERE "
                            + " "
                            + "LY_PRE_MATRICULA.SEMESTRE = :periodo "
                            + " "
                            + "AND "
                            + " "
                            + "LY_PRE_MATRICULA.ANO = :ano ";


            final Map<String,Object> params = new HashMap<>();
            params.put("periodo", entidadeVelha.getPeriodo());
            params.put("ano", entidadeVelha.getAno());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".prematricula"));
            }
        }


    }

    /**
     * Same rule for LY_SERVICO_MATRICULA, matched on ANO and PERIODO. The message suffix is
     * ".servicomatricula".
     */
    protected void validarReferenceFkLyServMatPerletLyPerio(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_SERVICO_MATRICULA"
                            + " WHERE "
                            + " "
                            + "LY_SERVICO_MATRICULA.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_SERVICO_MATRICULA.PERIODO = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".servicomatricula"));
            }
        }


    }

    /**
     * Same rule for LY_TERMO_FINANC, matched on ANO and PERIODO. The message suffix is
     * ".termofinanc".
     */
    protected void validarReferenceFkLyTermoFinancPerLetiv(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_TERMO_FINANC"
                            + " WHERE "
                            + " "
                            + "LY_TERMO_FINANC.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_TERMO_FINANC.PERIODO = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".termofinanc"));
            }
        }


    }

    /**
     * Same rule for LY_TRANCAMENTO, where year and period live in ANO_TRANC and SEM_TRANC. The
     * period's ANO goes to ANO_TRANC and its PERIODO to SEM_TRANC.
     */
    protected void validarReferenceFkLyTrancTrancamenLyPerio(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            // A swapped pairing of columns and placeholders here would compare a year against a
            // period value and miss real references.
            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_TRANCAMENTO"
                            + " WHERE "
                            + " "
                            + "LY_TRANCAMENTO.SEM_TRANC = :periodo "
                            + " "
                            + "AND "
                            + " "
                            + "LY_TRANCAMENTO.ANO_TRANC = :ano ";


            final Map<String,Object> params = new HashMap<>();
            params.put("periodo", entidadeVelha.getPeriodo());
            params.put("ano", entidadeVelha.getAno());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".trancamento"));
            }
        }


    }

    /**
     * Same rule for LY_TURMA. The period is compared against SEMESTRE there, and the year against
     * ANO.
     */
    protected void validarReferenceFkLyTurmaPerLetivLyPerio(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_TURMA"
                            + " WHERE "
                            + " "
                            + "LY_TURMA.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_TURMA.SEMESTRE = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".turma"));
            }
        }


    }

    /**
     * Same rule for LY_VALOR_SERV_PERIODO, matched on ANO and PERIODO. The message suffix is
     * ".valorservperiodo".
     */
    protected void validarReferenceFkLyValorPeriodoSLyPerio(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_VALOR_SERV_PERIODO"
                            + " WHERE "
                            + " "
                            + "LY_VALOR_SERV_PERIODO.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_VALOR_SERV_PERIODO.PERIODO = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".valorservperiodo"));
            }
        }


    }

    /**
     * Same rule for LY_VALID_MATR_CURSO, matched on ANO and PERIODO. The message suffix is
     * ".validmatrcurso".
     */
    protected void validarReferenceFkLyValMatCurLyPerLet(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_VALID_MATR_CURSO"
                            + " WHERE "
                            + " "
                            + "LY_VALID_MATR_CURSO.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_VALID_MATR_CURSO.PERIODO = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".validmatrcurso"));
            }
        }


    }

    /**
     * Same rule for LY_OFERTA_CURSO, matched through its entry columns. Only an offer whose
     * ANO_INGRESSO and PER_INGRESSO equal this period's ANO and PERIODO blocks the removal.
     */
    protected void validarReferenceFkOfertacursoPeriodoletivo(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            // Other year or period columns of LY_OFERTA_CURSO, if any, play no part in this check.
            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_OFERTA_CURSO"
                            + " WHERE "
                            + " "
                            + "LY_OFERTA_CURSO.PER_INGRESSO = :periodo "
                            + " "
                            + "AND "
                            + " "
                            + "LY_OFERTA_CURSO.ANO_INGRESSO = :ano ";


            final Map<String,Object> params = new HashMap<>();
            params.put("periodo", entidadeVelha.getPeriodo());
            params.put("ano", entidadeVelha.getAno());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".ofertacurso"));
            }
        }


    }

    /**
     * Same rule for LY_PROVA_INSTITUCIONAL. The period is compared against SEMESTRE there, and the
     * year against ANO.
     */
    protected void validarReferenceFkProvaInstPerLyPerio(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_PROVA_INSTITUCIONAL"
                            + " WHERE "
                            + " "
                            + "LY_PROVA_INSTITUCIONAL.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_PROVA_INSTITUCIONAL.SEMESTRE = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".provainstitucional"));
            }
        }


    }

    /**
     * Same rule for LY_RELATORIO_AVALIACAO, matched on ANO and PERIODO. The message suffix is
     * ".relatorioavaliacao".
     */
    protected void validarReferenceFkRelatAvalPerLet(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_RELATORIO_AVALIACAO"
                            + " WHERE "
                            + " "
                            + "LY_RELATORIO_AVALIACAO.ANO = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "LY_RELATORIO_AVALIACAO.PERIODO = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".relatorioavaliacao"));
            }
        }


    }

    /**
     * Same rule for LY_RESP_CURRICULO, matched on PERIODO and ANO. The message suffix is
     * ".respcurriculo".
     */
    protected void validarReferenceFkRespCurriculoPerLetivo(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_RESP_CURRICULO"
                            + " WHERE "
                            + " "
                            + "LY_RESP_CURRICULO.PERIODO = :periodo "
                            + " "
                            + "AND "
                            + " "
                            + "LY_RESP_CURRICULO.ANO = :ano ";


            final Map<String,Object> params = new HashMap<>();
            params.put("periodo", entidadeVelha.getPeriodo());
            params.put("ano", entidadeVelha.getAno());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".respcurriculo"));
            }
        }


    }

    /**
     * Same rule for LY_UNIDADE_ENSINO_NOTAS, matched on PERIODO and ANO. The message suffix is
     * ".unidadeensinonotas".
     */
    protected void validarReferenceFkUnidEnsNotaPerLet(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "LY_UNIDADE_ENSINO_NOTAS"
                            + " WHERE "
                            + " "
                            + "LY_UNIDADE_ENSINO_NOTAS.PERIODO = :periodo "
                            + " "
                            + "AND "
                            + " "
                            + "LY_UNIDADE_ENSINO_NOTAS.ANO = :ano ";


            final Map<String,Object> params = new HashMap<>();
            params.put("periodo", entidadeVelha.getPeriodo());
            params.put("ano", entidadeVelha.getAno());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".unidadeensinonotas"));
            }
        }


    }

    /**
     * Same rule for ly_subperiodo_letivo, matched on ano and periodo. A sub-period that still
     * exists for this year and period keeps the period from being removed.
     */
    protected void validarReferenceFkLySubperiodoLetivo(
            final Ly_periodo_letivo entidadeVelha,
            final Ly_periodo_letivo entidadeNova,
            final OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            // This table and its columns are written in lower case, unlike the other checks. The
            // placeholders :ano and :periodo are the same as elsewhere, so the map below is built
            // the same way.
            final String query =
                    " SELECT DISTINCT 1 FROM "
                            + "ly_subperiodo_letivo"
                            + " WHERE "
                            + " "
                            + "ly_subperiodo_letivo.ano = :ano "
                            + " "
                            + "AND "
                            + " "
                            + "ly_subperiodo_letivo.periodo = :periodo ";


            final Map<String,Object> params = new HashMap<>();
            params.put("ano", entidadeVelha.getAno());
            params.put("periodo", entidadeVelha.getPeriodo());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_periodo_letivo.cadastro."
                                + operacao.toString().toLowerCase()
                                + ".nao.permitida.existe"
                                + ".periodoletivo.associado.a"
                                + ".subperiodoletivo"));
            }
        }


    }

}
