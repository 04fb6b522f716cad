/*
 * Maintains the per-class lesson plan topics stored in LY_PLAN_DIDAT_PEDAG_T, keyed by discipline,
 * class (turma), year, semester and lesson (aula), against the discipline-wide model topics in
 * LY_PLAN_DIDAT_PEDAG. Every method builds named-parameter SQL and runs it through
 * getRepositorio(), then writes with the inherited incluir, alterar and remover operations.
 * replicaProgramaDisciplina brings a class's topics in line with the model by deleting, inserting
 * and updating. listarPlanosTurma uses the same selection as its delete step.
 * copiaPlanDidatPedagTEntreTurmas copies topics from one class into another class without
 * overwriting topics that already exist there.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoPlanDidatPedagTDAOBase;
import techne.lyceum.nucleo.tabela.Ly_plan_didat_pedag;
import techne.lyceum.nucleo.tabela.Ly_plan_didat_pedag_t;
import techne.lyceum.nucleo.tabela.Ly_plan_didat_pedag_tId;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service( "servicoPlanDidatPedagDAOT" )
public class ServicoPlanDidatPedagTDAOImpl extends ServicoPlanDidatPedagTDAOBase implements ServicoPlanDidatPedagTDAO {

    /**
     * Performs no checks for any operation; the old entity, the new entity and the operation kind
     * are all ignored.
     */
    @Override
    protected void validarOperacao( Ly_plan_didat_pedag_t entidadeVelha, Ly_plan_didat_pedag_t entidadeNova, OperacaoDAO operacao ) {
    }

    @Override
    @Transactional
    public List<DataMap> listarPlanoDidatPedag( String disciplina, String turma, Short ano, Byte semestre ) {
        final String sql = "SELECT PD.DISCIPLINA, " +
                "PD.TURMA, " +
                "PD.ANO, " +
                "PD.SEMESTRE, " +
                "PD.AULA, " +
                "PD.ASSUNTO_ATIVIDADES, " +
                "PD.BIBLIOGRAFIA, " +
                "PD.OBSERVACOES, " +
                "PD.RECURSOS " +
                " FROM LY_PLAN_DIDAT_PEDAG_T PD " +
                " WHERE PD.DISCIPLINA = :disciplina " +
                " AND PD.TURMA = :turma " +
                " AND PD.ANO = :ano " +
                " AND PD.SEMESTRE = :semestre";

        DataMap param = new DataMap();
        param.put( "disciplina", disciplina );
        param.put( "turma", turma );
        param.put( "ano", ano );
        param.put( "semestre", semestre );

        List<DataMap> retorno = getRepositorio().buscarSqlMap( sql, param );

        if ( !Validacoes.ehNullOuVazio( retorno ) )
            return retorno;

        return new ArrayList<DataMap>();
    }

    @Override
    @Transactional
    public Ly_plan_didat_pedag_t buscarPlanoDidatPedag( String disciplina, String turma, Short ano, Byte semestre,
            String aula ) {
        final String sql =
                "SELECT PD.DISCIPLINA, PD.TURMA, PD.ANO, PD.SEMESTRE, PD.AULA, PD.ASSUNTO_ATIVIDADES, PD.BIBLIOGRAFIA, PD.OBSERVACOES, PD.RECURSOS " +
                        " FROM LY_PLAN_DIDAT_PEDAG_T PD " +
                        " WHERE PD.DISCIPLINA = :disciplina " +
                        " AND PD.TURMA = :turma " +
                        " AND PD.ANO = :ano " +
                        " AND PD.SEMESTRE = :semestre " +
                        " AND PD.AULA = :aula";

        DataMap param = new DataMap();
        param.put( "disciplina", disciplina );
        param.put( "turma", turma );
        param.put( "ano", ano );
        param.put( "semestre", semestre );
        param.put( "aula", aula );

        // Maps the single matching row onto Ly_plan_didat_pedag_t.
        Ly_plan_didat_pedag_t retorno = getRepositorio().buscarResultadoUnicoSQLDTO( sql, param,
                Ly_plan_didat_pedag_t.class );

        if ( !Validacoes.ehNullOuVazio( retorno ) )
            return retorno;

        return new Ly_plan_didat_pedag_t();
    }

    @Override
    @Transactional
    public void replicaProgramaDisciplina( String disciplina, String turma, String anoString, String semestreString ) {

        // Year and semester arrive as text and are converted here so that they match the Short and
        // Byte key types used in every later query and in the entity id.
        Short ano = Formatador.converterAno( anoString );
        Byte semestre = Formatador.converterPeriodo( semestreString );

        String sql1 = " SELECT * FROM LY_PLAN_DIDAT_PEDAG " +
                "     WHERE DISCIPLINA =:disciplina ";

        Map<String, Object> params1 = new HashMap<String, Object>();

        params1.put( "disciplina", disciplina );

        // Model topics are matched only by discipline, so one model serves every class, year and
        // semester of that discipline.
        List<Ly_plan_didat_pedag> busca1 = getRepositorio().buscarSQLDTO( sql1, params1, Ly_plan_didat_pedag.class );

        // se não existir nenhum plano modelo haverá exclusão do programa da disciplina (TURMA, ANO e SEMESTRE)
        if ( Validacoes.ehNullOuVazio( busca1 ) ) {

            String sql2 = " SELECT * FROM LY_PLAN_DIDAT_PEDAG_T " +
                    "  WHERE DISCIPLINA =:disciplina " +
                    "        AND TURMA =:turma " +
                    "        AND ANO =:ano " +
                    "        AND SEMESTRE =:semestre " +
                    "             ";

            Map<String, Object> params2 = new HashMap<String, Object>();

            params2.put( "disciplina", disciplina );
            params2.put( "turma", turma );
            params2.put( "ano", ano );
            params2.put( "semestre", semestre );

            // Loads every topic of this class, year and semester so that each one can be removed
            // individually through the inherited remover.
            List<Ly_plan_didat_pedag_t> busca2 = getRepositorio().buscarSQLDTO( sql2, params2, Ly_plan_didat_pedag_t.class );

            for ( Ly_plan_didat_pedag_t ly_plan_didat_pedag_t : busca2 ) {
                remover( ly_plan_didat_pedag_t );
            }

            // Returning here skips the insert and update loop, which would have nothing to iterate
            // over.
            return;

        }

        /**
         * se houver topicos em excesso em relacao ao plano modelo deve excluir o excesso,
         * ou seja excluir tópico da tabela LY_PLAN_DIDAT_PEDAG_T que não contém na tabela
         * LY_PLAN_DIDAT_PEDAG para a mesma DISCIPLINA, TURMA, ANO e SEMESTRE e AULA (pk da tabela LY_PLAN_DIDAT_PEDAG).
         **/

        String sql3 = " SELECT * FROM LY_PLAN_DIDAT_PEDAG_T T" +
                "     WHERE T.DISCIPLINA =:disciplina " +
                "            AND T.TURMA =:turma " +
                "            AND T.ANO =:ano " +
                "            AND T.SEMESTRE =:semestre " +
                "            AND NOT EXISTS " +
                "                ( SELECT AULA FROM LY_PLAN_DIDAT_PEDAG P " +
                "                        WHERE P.DISCIPLINA = T.DISCIPLINA " +
                "                        AND P.AULA = T.AULA ) " +
                "                 ";

        Map<String, Object> params3 = new HashMap<String, Object>();

        params3.put( "disciplina", disciplina );
        params3.put( "turma", turma );
        params3.put( "ano", ano );
        params3.put( "semestre", semestre );

        // Selects only the excess topics: those of this class whose aula has no model row for the
        // same discipline. Class, year and semester play no part in the match against the model.
        List<Ly_plan_didat_pedag_t> busca3 = getRepositorio().buscarSQLDTO( sql3, params3, Ly_plan_didat_pedag_t.class );

        // With no excess topics, nothing is removed and processing goes straight to the
        // synchronisation loop.
        if ( !Validacoes.ehNullOuVazio( busca3 ) ) {
            for ( Ly_plan_didat_pedag_t ly_plan_didat_pedag_t : busca3 ) {
                remover( ly_plan_didat_pedag_t );
            }
        }

        // The excess topics are deleted before this loop runs, so every topic that is left
        // corresponds to a model aula, and this loop only adds or refreshes topics.
        for ( Ly_plan_didat_pedag ly_plan_didat_pedag : busca1 ) {

            // The key combines the caller's class, year and semester with the model topic's aula,
            // which gives the class topic that mirrors this model topic.
            Ly_plan_didat_pedag_tId planoAntigoId =
                    new Ly_plan_didat_pedag_tId( disciplina, turma, ano, semestre, ly_plan_didat_pedag.getAula() );

            Ly_plan_didat_pedag_t planoAntigo =
                    getRepositorio().buscarPorId( planoAntigoId, Ly_plan_didat_pedag_t.class );

            String sql4 = " SELECT * FROM LY_PLAN_DIDAT_PEDAG_T " +
                    "    WHERE DISCIPLINA =:disciplina " +
                    "       AND TURMA =:turma " +
                    "       AND ANO =:ano " +
                    "       AND SEMESTRE =:semestre " +
                    "       AND AULA =:aula " +
                    "            ";

            Map<String, Object> params4 = new HashMap<String, Object>();

            params4.put( "disciplina", disciplina );
            params4.put( "turma", turma );
            params4.put( "ano", ano );
            params4.put( "semestre", semestre );
            params4.put( "aula", ly_plan_didat_pedag.getAula() );

            getRepositorio().buscarSQLDTO( sql4, params4, Ly_plan_didat_pedag_t.class );

            // No class topic exists for this aula, so a new one is built with the class key and
            // all of the model's content columns, including subdisciplina.
            if ( Validacoes.ehNullOuVazio( planoAntigo ) ) {

                Ly_plan_didat_pedag_t planoNovo = new Ly_plan_didat_pedag_t();

                planoNovo.setDisciplina( disciplina );
                planoNovo.setTurma( turma );
                planoNovo.setAno( ano );
                planoNovo.setSemestre( semestre );
                planoNovo.setAula( ly_plan_didat_pedag.getAula() );
                planoNovo.setAssunto_atividades( ly_plan_didat_pedag.getAssunto_atividades() );
                planoNovo.setBibliografia( ly_plan_didat_pedag.getBibliografia() );
                planoNovo.setObservacoes( ly_plan_didat_pedag.getObservacoes() );
                planoNovo.setSubdisciplina( ly_plan_didat_pedag.getSubdisciplina() );
                planoNovo.setRecursos( ly_plan_didat_pedag.getRecursos() );

                incluir( planoNovo );
            } else {

                Ly_plan_didat_pedag_t planoNovo = new Ly_plan_didat_pedag_t();

                // mantemos os dados existentes no plano antigo
                planoNovo.putAll( planoAntigo );

                planoNovo.setAula( ly_plan_didat_pedag.getAula() );
                planoNovo.setAssunto_atividades( ly_plan_didat_pedag.getAssunto_atividades() );
                planoNovo.setBibliografia( ly_plan_didat_pedag.getBibliografia() );
                planoNovo.setObservacoes( ly_plan_didat_pedag.getObservacoes() );
                planoNovo.setSubdisciplina( ly_plan_didat_pedag.getSubdisciplina() );
                planoNovo.setRecursos( ly_plan_didat_pedag.getRecursos() );

                alterar( planoAntigo, planoNovo );
            }
        }

    }

    @Override
    public List<Ly_plan_didat_pedag_t> listarPlanosTurma( String disciplina, String turma, Short ano,
            Byte semestre ) {
        Validacoes.validarCampoObrigatorio( disciplina, "Disciplina" );
        Validacoes.validarCampoObrigatorio( turma, "Turma" );
        Validacoes.validarCampoObrigatorio( ano, "Ano" );
        Validacoes.validarCampoObrigatorio( semestre, "Semestre" );

        final String sql =
                "  SELECT * FROM LY_PLAN_DIDAT_PEDAG_T T " +
                        " WHERE T.DISCIPLINA = :disciplina " +
                        " AND T.TURMA = :turma " +
                        " AND T.ANO =  :ano  " +
                        " AND T.SEMESTRE =  :semestre  " +
                        " AND NOT EXISTS " +
                        "   (SELECT AULA FROM LY_PLAN_DIDAT_PEDAG P" +
                        "      WHERE P.DISCIPLINA = T.DISCIPLINA" +
                        "      AND P.AULA = T.AULA)";

        DataMap param = new DataMap();
        param.put( "disciplina", disciplina );
        param.put( "turma", turma );
        param.put( "ano", ano );
        param.put( "semestre", semestre );

        return getRepositorio().buscarSQLDTO( sql, param, Ly_plan_didat_pedag_t.class );
    }

    @Override
    @Transactional
    public void copiaPlanDidatPedagTEntreTurmas( Short ano, Byte semestre, String disciplina,
            String turmaOrigem, String turmaDestino ) {
        Validacoes.validarCampoObrigatorio( disciplina, "Disciplina" );
        Validacoes.validarCampoObrigatorio( ano, "Ano" );
        Validacoes.validarCampoObrigatorio( semestre, "Semestre" );
        Validacoes.validarCampoObrigatorio( turmaOrigem, "Turma de Origem" );
        Validacoes.validarCampoObrigatorio( turmaDestino, "Turma de Destino" );

        final String consulta =
                "select * from Ly_plan_didat_pedag_T " +
                        " where TURMA = :turmaOrigem" +
                        " and DISCIPLINA = :disciplina" +
                        " and ANO = :ano" +
                        " and SEMESTRE = :semestre" +
                        " and AULA not in " +
                        " (select AULA from Ly_plan_didat_pedag_T" +
                        " where TURMA = :turmaDestino" +
                        " and DISCIPLINA = :disciplina" +
                        " and ANO = :ano" +
                        " and SEMESTRE = :semestre)";

        DataMap param = new DataMap();
        param.put( "ano", ano );
        param.put( "semestre", semestre );
        param.put( "disciplina", disciplina );
        param.put( "turmaOrigem", turmaOrigem );
        param.put( "turmaDestino", turmaDestino );

        List<Ly_plan_didat_pedag_t> dadosOrigem =
                getRepositorio().buscarSQLDTO( consulta, param, Ly_plan_didat_pedag_t.class );

        for ( Ly_plan_didat_pedag_t umTopicoOrigem : dadosOrigem ) {
            // No copy is made: the entity loaded for the origin row has its turma changed to the
            // destination and is passed to incluir, so the new row matches the origin in every
            // column except turma.
            Ly_plan_didat_pedag_t umTopicoDestino = umTopicoOrigem;
            umTopicoDestino.setTurma( turmaDestino );
            incluir( umTopicoDestino );
        }
    }

}
