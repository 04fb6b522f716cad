/*
 * Lists every standardized phrase sorted by its text. Saves go through without checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoFrasesPadronizadasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_frases_padronizadas;

@Service("servicoFrasesPadronizadasDAO")
public class ServicoFrasesPadronizadasDAOImpl extends ServicoFrasesPadronizadasDAOBase implements ServicoFrasesPadronizadasDAO {

    @Override
    protected void validarOperacao(Ly_frases_padronizadas entidadeVelha, Ly_frases_padronizadas entidadeNova, OperacaoDAO operacao) {
    }

    @Override
    public List<Ly_frases_padronizadas> listar() {
	// No parameters are needed, so the overload without a parameter map runs.
	return getRepositorio().buscarSQLDTO("SELECT * FROM LY_FRASES_PADRONIZADAS ORDER BY FRASE", Ly_frases_padronizadas.class);
    }
}
