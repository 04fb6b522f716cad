/*
 * Implements ServicoGrupoServPeriodoDAO over LY_GRUPO_SERV_PERIODO. On insert or update,
 * validarOperacao requires service, group, period, year and unit cost, and then uses validaServico
 * to reject services whose launch code lacks PGTOCURSOAULAS = 'S'. The search methods start from
 * "WHERE 1=1" and append an AND clause with a named parameter only for each filled argument, so an
 * empty argument drops its filter. Results come from getRepositorio either as DataMap rows or as
 * mapped entities.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoServPeriodoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_aluno;
import techne.lyceum.nucleo.tabela.Ly_grupo_serv_periodo;
import techne.lyceum.util.Validacoes;

@Service("ServicoGrupoServPeriodoDAO")
public class ServicoGrupoServPeriodoDAOImpl extends ServicoGrupoServPeriodoDAOBase implements ServicoGrupoServPeriodoDAO {

    @Override
    protected void validarOperacao(Ly_grupo_serv_periodo entidadeVelha, Ly_grupo_serv_periodo entidadeNova, OperacaoDAO operacao) {
        // Antes de Inserir / Alterar
        if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
            //campos obrigatórios             
            Validacoes.validarCampoObrigatorio(entidadeNova.getServico(), "Serviço");
            Validacoes.validarCampoObrigatorio(entidadeNova.getGrupo(), "Grupo");
            Validacoes.validarCampoObrigatorio(entidadeNova.getPeriodo(), "Período");
            Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
            Validacoes.validarCampoObrigatorio(entidadeNova.getCusto_unitario(), "Custo Unitário");

// NÃO DEIXAR ADICIONAR SE NÃO FOR SERVIÇO RELACIONADO A PAGAMENTO
            if (!validaServico(entidadeNova.getServico())) {
                // Reached when validaServico finds no LY_TABELA_SERVICOS row for this code whose
                // launch code is flagged for payment.
                throw new LyceumException(MensagemLyceum.get("ServicoValorServPeriodoDAO.validarOperacao.apenas.servicos.relacionados.a.pagamento"));
            }
        }
    }

    @Override
    public List<Ly_grupo_serv_periodo> listar(String servico, String grupo, Short ano, String periodo) {
        // All joins are inner, so a row without a matching period or service is left out.
        StringBuilder sql = new StringBuilder("SELECT gp.*, pe.ID_REDUZIDA,"
                + " ts.DESCRICAO"
                + " FROM LY_GRUPO_SERV_PERIODO gp"
                + " join LY_PERIODO_LETIVO pe on gp.ANO = pe.ANO AND gp.PERIODO = pe.PERIODO"
                + " join LY_TABELA_SERVICOS ts on gp.SERVICO=ts.SERVICO"
                + " WHERE 1=1");

        DataMap param = new DataMap();

        if (!Validacoes.ehNullOuVazio(servico)) {
            // The filters are appended to the WHERE clause.
            sql.append(" AND gp.SERVICO = :servico ");
            param.put("servico", servico);
        }
        if (!Validacoes.ehNullOuVazio(grupo)) {
            sql.append(" AND gp.GRUPO = :grupo ");
            param.put("grupo", grupo);
        }
        if (!Validacoes.ehNullOuVazio(ano)) {
            sql.append(" AND gp.ANO = :ano ");
            param.put("ano", ano);
        }
        if (!Validacoes.ehNullOuVazio(periodo)) {
            sql.append(" AND gp.PERIODO = :periodo ");
            param.put("periodo", periodo);
        }

        // Calling listar("S1", null, null, "") yields only the gp.SERVICO filter; with every
        // argument empty, every joined row is returned.
        return this.getRepositorio().buscarSQLDTO(sql.toString(), param, Ly_grupo_serv_periodo.class);
    }

    @Override
    public List<DataMap> buscaServico(String descrServico, String codServico) {
        // DISTINCT is needed because the join to LY_ALUNO_SERVICO can repeat a service once per
        // matching row. Only services with such a row, plus an active launch code flagged
        // PGTOCURSOAULAS, are returned.
        String sql = "SELECT DISTINCT ts.SERVICO, ts.DESCRICAO FROM LY_TABELA_SERVICOS ts "
                + "JOIN LY_COD_LANC cl ON ts.CODIGO_LANC=cl.CODIGO_LANC "
                + "JOIN  LY_ALUNO_SERVICO als ON als.SERVICO=ts.SERVICO "
                + "WHERE cl.PGTOCURSOAULAS='S' AND cl.ATIVO='S' ";

        DataMap params = new DataMap();

        if (!Validacoes.ehNullOuVazio(descrServico)) {
            sql += " AND ts.DESCRICAO like :descrServico ";
            // "mat" is bound as "%mat%", matching the text anywhere in DESCRICAO.
            params.put("descrServico", "%" + descrServico + "%");
        }

        if (!Validacoes.ehNullOuVazio(codServico)) {
            sql += " AND ts.SERVICO = :codServico ";
            params.put("codServico", codServico);
        }

        return this.getRepositorio().buscarSqlMap(sql, params);
    }

    @Override
    public List<DataMap> buscaGrupoServico(String codGrupoServ, String descrGrupoServ, Short ano, Byte periodo) {
        // GRUPO is returned twice, as code and as description. There is no DISTINCT, so a group
        // stored for several services or periods appears once per row.
        String sql = " SELECT GRUPO AS GRUPO, GRUPO AS DESCRICAO FROM LY_GRUPO_SERV_PERIODO WHERE 1=1 ";

        DataMap params = new DataMap();

        if (!Validacoes.ehNullOuVazio(codGrupoServ)) {
            sql += " AND GRUPO = :codGrupoServ ";
            params.put("codGrupoServ", codGrupoServ);
        }

        // The code and description filters can both apply at once, narrowing the result further.
        if (!Validacoes.ehNullOuVazio(descrGrupoServ)) {
            sql += " AND GRUPO like :descrGrupoServ ";
            params.put("descrGrupoServ", "%" + descrGrupoServ + "%");
        }

        if (!Validacoes.ehNullOuVazio(ano)) {
            sql += " AND ANO = :ano ";
            params.put("ano", ano);
        }

        if (!Validacoes.ehNullOuVazio(periodo)) {
            sql += " AND PERIODO = :periodo ";
            params.put("periodo", periodo);
        }

        return this.getRepositorio().buscarSqlMap(sql, params);
    }

    @Override
    public List<Ly_grupo_aluno> listarGruposDeAlunos() {

        // Every LY_GRUPO_ALUNO row is returned unfiltered. TUDO joins group and description with "
        // - ", e.g. "A - Alunos", using + as the string concatenation operator.
        StringBuilder sql = new StringBuilder("SELECT *,GRUPO + ' - ' +DESCRICAO "
                + "AS TUDO FROM LY_GRUPO_ALUNO ");

        return this.getRepositorio().buscarSQLDTO(sql.toString(), Ly_grupo_aluno.class);
    }

    @Transactional
    private Boolean validaServico(String servico) {
        // Unlike buscaServico, this check needs neither ATIVO = 'S' nor an LY_ALUNO_SERVICO row.
        // existeRegistroSql is true when at least one row matches.
        String sql = "select 1 from LY_TABELA_SERVICOS s "
                + "inner join LY_COD_LANC c on s.CODIGO_LANC = c.CODIGO_LANC "
                + " WHERE PGTOCURSOAULAS = 'S'  AND SERVICO = :servico ";
        DataMap param = new DataMap();
        param.put("servico", servico);
        return getRepositorio().existeRegistroSql(sql, param);
    }

    @Override
    public List<Ly_grupo_serv_periodo> existeGrupoServPeriodo(Short anoCopia, Byte periodoCopia, String servico, String grupo) {

        // Selects a constant, so callers read only the list's size: non-empty means a row with
        // exactly this year, period, service and group exists. All four parameters are always
        // bound.
        String sql = " SELECT 1 FROM LY_GRUPO_SERV_PERIODO WHERE ANO = :ano AND PERIODO = :periodo AND SERVICO = :servico AND GRUPO = :grupo ";

        DataMap params = new DataMap();

        params.put("ano", anoCopia);
        params.put("periodo", periodoCopia);
        params.put("servico", servico);
        params.put("grupo", grupo);

        return this.getRepositorio().buscarSQLDTO(sql, params, Ly_grupo_serv_periodo.class);
    }

}
