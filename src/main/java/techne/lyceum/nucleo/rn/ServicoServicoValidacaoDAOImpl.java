/*
 * Guards and reads the validation rules stored in LY_SERVICO_VALIDACAO for a service. On insert
 * and update, validarOperacao passes the rule's sql_valida text to validarSqlCommand, which
 * screens it for listed keywords and then test-runs it against the repository. A false result
 * aborts the operation with a LyceumException.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.exception.SQLGrammarException;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoServicoValidacaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_servico_validacao;
import techne.lyceum.util.Validacoes;

/**
 * Implementação do DAO Ly_servico_validacao. <br>
 *
 */
@Service("servicoServicoValidacaoDAO")
public class ServicoServicoValidacaoDAOImpl extends ServicoServicoValidacaoDAOBase implements ServicoServicoValidacaoDAO {

    @Override
    protected void validarOperacao(Ly_servico_validacao entidadeVelha, Ly_servico_validacao entidadeNova, OperacaoDAO operacao) {

        // Insert and update apply the same SQL test to the new entity, and removal adds no check.
        if (operacao.equals(OperacaoDAO.INSERCAO)) {
            Boolean validaSql = validarSqlCommand(entidadeNova.getSql_valida());
            if (!validaSql) {
                throw new LyceumException("Comando SQL inválido.");
            }
        }

        if (operacao.equals(OperacaoDAO.ALTERACAO)) {
            Boolean validaSql = validarSqlCommand(entidadeNova.getSql_valida());
            if (!validaSql) {
                throw new LyceumException("Comando SQL inválido.");
            }
        }

        if (operacao.equals(OperacaoDAO.REMOCAO)) {

        }

    }

    @Override
    public Boolean existeRegraServico(String codServico) {

        Validacoes.validarCampoObrigatorio(codServico, "Serviço");

        final String sql = "SELECT 1 FROM LY_SERVICO_VALIDACAO WHERE SERVICO = :codServico";
        DataMap paramDataMap = new DataMap();
        paramDataMap.put("codServico", codServico);

        // The repository's existence result is returned as a boxed true or false.
        if (getRepositorio().existeRegistroSql(sql, paramDataMap)) {
            return true;
        }

        return false;
    }

    private Boolean validarSqlCommand(String pSQL) {

        // The placeholders are replaced with an empty SQL string literal so the rule can run on
        // its own; for example, WHERE CODIGO = %%CODIGO%% becomes WHERE CODIGO = ''.
        if (pSQL.contains("%%CODIGO")) {
            pSQL = pSQL.replace("%%CODIGO%%", "''");
        }
        if (pSQL.contains("%%SERVICO")) {
            pSQL = pSQL.replace("%%SERVICO%%", "''");
        }

        String mensagemErro = "";

        // Some keywords are matched anywhere in the upper-cased text, while ALTER and the regex
        // list match only as whole words; (?s) lets the pattern span line breaks in multi-line
        // SQL.
        if (pSQL.toUpperCase().indexOf("INSERT") != -1 || pSQL.toUpperCase().indexOf("UPDATE") != -1
            || pSQL.toUpperCase().indexOf("DELETE") != -1 || pSQL.toUpperCase().indexOf("CREATE") != -1
            || pSQL.toUpperCase().indexOf("DROP") != -1 || pSQL.toUpperCase().matches("(?s).*\\bALTER\\b.*")
            || pSQL.toUpperCase().indexOf("GRANT") != -1 || pSQL.toUpperCase().indexOf("REVOKE") != -1
            || pSQL.toUpperCase().matches("(?s).*\\b(MERGE|TRUNCATE|EXEC|EXECUTE|CALL|INTO|DENY|BULK|DBCC|BACKUP|RESTORE|SHUTDOWN|KILL)\\b.*")) {
            mensagemErro = "Palavras reservadas inválidas!";
        }

        // Text without SELECT is rejected outright. With SELECT, the query runs only when no
        // keyword matched, and its rows are discarded because only success matters. A grammar
        // error's cause message becomes the error, and other exceptions propagate to the caller.
        if (pSQL.toUpperCase().indexOf("SELECT") != -1) {
            try {
                // Executa a consulta de teste apenas se nenhuma palavra reservada foi encontrada
                if (mensagemErro.isEmpty()) {
                    StringBuilder consultaSQL = new StringBuilder().append(pSQL);

                    List<DataMap> Opcoes = new ArrayList<DataMap>();
                    Opcoes = getRepositorio().buscarSqlMap(consultaSQL.toString());
                }

            } catch (SQLGrammarException e) {
                mensagemErro = e.getCause().getMessage();
            }
        } else {
            mensagemErro = "Favor informar uma query válida!";
        }

        // Returns true only while mensagemErro still holds the initial empty literal, that is,
        // when no branch assigned a message.
        return mensagemErro == "";

    }

    @Override
    public List<Ly_servico_validacao> listarRegras(String codServico) {

        // Validando campos obrigatórios
        Validacoes.validarCampoObrigatorio(codServico, "Serviço");

        // Montando consulta
        String sql = "SELECT * FROM LY_SERVICO_VALIDACAO WHERE SERVICO = :codServico";
        DataMap param = new DataMap();
        param.put("codServico", codServico);

        List<Ly_servico_validacao> retorno = getRepositorio().buscarSQLDTO(sql, param, Ly_servico_validacao.class);

        // An empty list replaces a null or empty repository result.
        return (retorno != null && !retorno.isEmpty()) ? retorno : new ArrayList<Ly_servico_validacao>();
    }

}
