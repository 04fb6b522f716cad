/*
 * Validates and lists the rows that tie transactions to a step of a service, and lists the
 * Secretaria transactions that can be picked. validarOperacao checks ordem conflicts by calling
 * listar with the new entity's servico and passo. So a save runs the same required-field checks as
 * a direct listing. On insert, a count query caps how many rows a service step may hold before the
 * ordem is examined.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoFluxoDeAndamentoTransacoesDAOBase;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamento_transacoes;

@Service("servicoFluxoDeTransacoesDAO")
public class ServicoFluxoDeAndamentoTransacoesDAOImpl extends ServicoFluxoDeAndamentoTransacoesDAOBase implements ServicoFluxoDeAndamentoTransacoesDAO {

    @Override
    protected void validarOperacao(Ly_fluxo_de_andamento_transacoes entidadeVelha, Ly_fluxo_de_andamento_transacoes entidadeNova, OperacaoDAO operacao) {
        // On insert the rows already stored for the same servico and passo are counted first. With
        // 5 already stored, a sixth is refused here, before any ordem check runs.
        if (operacao.equals(OperacaoDAO.INSERCAO)) {
            String sql = "select count(servico) as qntdd_trans from LY_FLUXO_DE_ANDAMENTO_TRANSACOES where  servico = :servico and passo = :passo ";
            DataMap paramDataMap = new DataMap();
            paramDataMap.put("servico", entidadeNova.getServico());
            paramDataMap.put("passo", entidadeNova.getPasso());
            DataMap qntddTrans = getRepositorio().buscaResultadoUnicoSql(sql, paramDataMap);
            if (qntddTrans.getInteger("qntdd_trans") == 5) {
                throw new LyceumException("Não é possível cadastrar esta transação. Número máximo de transações deve ser igual a 5.");
            }
            // listar throws through its required-field checks when servico or passo is missing. So
            // that failure surfaces as a validation error during insert.
            List<Ly_fluxo_de_andamento_transacoes> trans = listar(entidadeNova.getServico(), entidadeNova.getPasso());
            for ( Ly_fluxo_de_andamento_transacoes umaTrans : trans ) {
                if (umaTrans.getOrdem() == entidadeNova.getOrdem()) {
                    throw new LyceumException("Já existe transação cadastrada na ordem informada.");
                }
            }
        }

        if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
            // Runs for both insert and update, after the insert-only checks. Ordem must lie in
            // 1..5 inclusive, so 0 or 6 is rejected.
            if (entidadeNova.getOrdem() < 1 || entidadeNova.getOrdem() > 5) {
                throw new LyceumException("O valor do campo ordem dever ser entre 1 e 5.");
            }
        }

        if (operacao.equals(OperacaoDAO.ALTERACAO)) {
            List<Ly_fluxo_de_andamento_transacoes> trans = listar(entidadeNova.getServico(), entidadeNova.getPasso());
            for ( Ly_fluxo_de_andamento_transacoes umaTrans : trans ) {
                // A row sharing the new ordem is a conflict only when that ordem differs from the
                // old one. For example, with old ordem 2, saving with 2 passes, while moving to 3
                // fails if a row at 3 exists.
                if (umaTrans.getOrdem() == entidadeNova.getOrdem() && umaTrans.getOrdem() != entidadeVelha.getOrdem()) {
                    throw new LyceumException("Já existe transação cadastrada na ordem informada.");
                }
            }
        }
    }

    @Override
    public List<Ly_fluxo_de_andamento_transacoes> listar(String servico, Short passo) {

        // Both filters are mandatory, so a null servico or passo fails before any SQL is built.
        Validacoes.validarCampoObrigatorio(servico, "Código do Serviço");
        Validacoes.validarCampoObrigatorio(passo, "Passo");

        String sql = "select * from LY_FLUXO_DE_ANDAMENTO_TRANSACOES where servico = :servico and passo = :passo ";

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("servico", servico);
        param.put("passo", passo);

        return getRepositorio().buscarSQLDTO(sql, param, Ly_fluxo_de_andamento_transacoes.class);
    }

    @Override
    public List<DataMap> listarTransacoes() {
        // Builds each display name as "NOME (TRANS)" and drops the 'menu' entry and any code
        // containing TLOV. Results are ordered by that composed name.
        String sql = "select TRANS, NOME + ' (' + TRANS + ')' as NOME from HD_TRANSACAO where SIS = 'Secretaria'  and trans <> 'menu' and trans not like '%TLOV%' order by NOME ";
        return getRepositorio().buscarSqlMap(sql);
    }

}
