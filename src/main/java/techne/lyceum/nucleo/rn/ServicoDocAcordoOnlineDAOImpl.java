/*
 * Reads one Ly_doc_acordo_online record by its agreement option, adding that lookup to the generic
 * DAO base.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoDocAcordoOnlineDAOBase;
import techne.lyceum.nucleo.tabela.Ly_doc_acordo_online;

@Service("servicoDocAcordoOnlineDAO")
public class ServicoDocAcordoOnlineDAOImpl extends ServicoDocAcordoOnlineDAOBase implements ServicoDocAcordoOnlineDAO {

    /**
     * Requires opcao, then selects the row whose OPCAO_ACORDO equals it and has
     * buscarResultadoUnicoSQLDTO map that single result onto Ly_doc_acordo_online.
     */
    @Override
    public Ly_doc_acordo_online obter(String opcao) {
        Validacoes.validarCampoObrigatorio(opcao, "Opção");
        DataMap param = new DataMap();
        param.put("opcao", opcao);
        String sql = "select * from Ly_doc_acordo_online where OPCAO_ACORDO = :opcao";
        return (Ly_doc_acordo_online) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_doc_acordo_online.class);
    }

    /**
     * Left empty, so no checks of its own apply to operations on this entity.
     */
    @Override
    protected void validarOperacao(
            Ly_doc_acordo_online entidadeVelha,
            Ly_doc_acordo_online entidadeNova,
            OperacaoDAO operacao
    ) {
    }

}
