/*
 * Stores pre-agreement note records through the inherited DAO base, whose validation hook is
 * overridden here, and lists the records of one pre-agreement with a native SQL query mapped to
 * Ly_pre_acordo_notapro DTOs.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoPreAcordoNotaproDAOBase;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_notapro;
import techne.lyceum.util.Validacoes;

@Service("servicoPreAcordoNotaProDAO")
public class ServicoPreAcordoNotaProDAOImpl extends ServicoPreAcordoNotaproDAOBase implements ServicoPreAcordoNotaProDAO {

    @Override
    protected void validarOperacao(Ly_pre_acordo_notapro entidadeVelha, Ly_pre_acordo_notapro entidadeNova, OperacaoDAO operacao) {

        if (OperacaoDAO.INSERCAO.equals(operacao)) {

        }
    }

    @Override
    public List<Ly_pre_acordo_notapro> listar(Long preAcordo) {
        // The id is required because the query binds it to pre_acordo with an equality test; the
        // label names the field in the validation message.
        Validacoes.validarCampoObrigatorio(preAcordo, "Código do Pré-Acordo");
        StringBuilder sql = new StringBuilder("SELECT * from Ly_pre_acordo_notapro where pre_acordo = :preAcordo ");
        DataMap params = new DataMap();
        params.put("preAcordo", preAcordo);
        return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_pre_acordo_notapro.class);
    }
}
