/*
 * DAO for LY_FAIXA_SALARIAL rows. validarOperacao rejects inserts and updates whose start is
 * greater than its end, and listar returns every row ordered by FAIXA_SALARIAL.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoFaixaSalarialDAOBase;
import techne.lyceum.nucleo.tabela.Ly_faixa_salarial;

@Service("servicoFaixaSalarialDAO")
public class ServicoFaixaSalarialDAOImpl extends ServicoFaixaSalarialDAOBase implements ServicoFaixaSalarialDAO {

	@Override
	protected void validarOperacao(Ly_faixa_salarial entidadeVelha, Ly_faixa_salarial entidadeNova, OperacaoDAO operacao) {
		
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			// compareTo returns 0 for equal bounds, which pass; only a start strictly above the
			// end throws, and deletions are not checked.
			if (entidadeNova.getInicio_faixa().compareTo(entidadeNova.getFim_faixa()) > 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoFaixaSalarialDAO.validaOperacao.inicio.nao.pode.ser.maior.que.o.fim.da.faixa.salarial"));
			}
		}
	}
	
	@Override
	public List<Ly_faixa_salarial> listar() {
		String sql = new String("SELECT * from LY_FAIXA_SALARIAL order by FAIXA_SALARIAL ");
		return getRepositorio().buscarSQLDTO(sql, Ly_faixa_salarial.class);
	}
}
