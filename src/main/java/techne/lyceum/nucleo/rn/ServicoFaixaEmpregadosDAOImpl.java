/*
 * DAO for LY_FAIXA_EMPREGADOS rows. listar returns all rows ordered by FAIXA_EMPREGADOS.
 * validarOperacao, the base-class hook, rejects inserts and updates whose range start is above its
 * end.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoFaixaEmpregadosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_faixa_empregados;

@Service("ServicoFaixaEmpregadosDAO")
public class ServicoFaixaEmpregadosDAOImpl extends ServicoFaixaEmpregadosDAOBase implements ServicoFaixaEmpregadosDAO {

	@Override
	public List<Ly_faixa_empregados> listar() {
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_FAIXA_EMPREGADOS ORDER BY FAIXA_EMPREGADOS");
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_faixa_empregados.class);
	}

	@Override
	protected void validarOperacao(Ly_faixa_empregados entidadeVelha, Ly_faixa_empregados entidadeNova, OperacaoDAO operacao) {

		// Deletions skip the range check.
		if ((OperacaoDAO.INSERCAO.equals(operacao) || OperacaoDAO.ALTERACAO.equals(operacao))) {
			// Equal bounds are allowed: start 10 with end 10 passes, while start 11 with end 10
			// throws the localised message.
			if (entidadeNova.getInicio_faixa() > entidadeNova.getFim_faixa()) {
				throw new LyceumException(MensagemLyceum.get("ServicoFaixaEmpregadosDAO.validarOperacao.inicio.nao.pode.ser.maior.que.o.fim.da.faixa.empregados"));
			}
		}
	}
}
