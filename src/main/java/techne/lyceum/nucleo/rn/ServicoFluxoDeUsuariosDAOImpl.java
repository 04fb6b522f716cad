/*
 * Service bean for user-flow rows that filters them by service and step. Saves pass through
 * validarOperacao without any checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoFluxoDeUsuariosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_usuarios;
import techne.lyceum.util.Validacoes;

@Service("servicoFluxoDeUsuariosDAO")
public class ServicoFluxoDeUsuariosDAOImpl extends ServicoFluxoDeUsuariosDAOBase implements ServicoFluxoDeUsuariosDAO {

    /**
     * Every branch is empty, so inserts, updates and removals are accepted as they arrive.
     */
    @Override
    protected void validarOperacao(Ly_fluxo_de_usuarios entidadeVelha, Ly_fluxo_de_usuarios entidadeNova, OperacaoDAO operacao) {

        if (operacao.equals(OperacaoDAO.INSERCAO)) {
        }

        if (operacao.equals(OperacaoDAO.ALTERACAO)) {
        }

        if (operacao.equals(OperacaoDAO.REMOCAO)) {
        }
    }

    @Override
    public List<Ly_fluxo_de_usuarios> listarFluxoUsuarios(String codServico, Short passo) {

        // Both arguments are required, so the query never runs with an open filter.
        Validacoes.validarCampoObrigatorio(codServico, "Serviço");
        Validacoes.validarCampoObrigatorio(passo, "Passo");

        DataMap param = new DataMap();
        param.put("codServico", codServico);
        param.put("passo", passo);

        String sql = "SELECT * FROM LY_FLUXO_DE_USUARIOS WHERE SERVICO = :codServico AND PASSO = :passo";
        List<Ly_fluxo_de_usuarios> retorno = this.getRepositorio().buscarSQLDTO(sql, param, Ly_fluxo_de_usuarios.class);
        // A null or empty repository result becomes a new empty list. Callers can then iterate
        // without a null check.
        return retorno != null && !retorno.isEmpty() ? retorno : new ArrayList<>();
    }

}
