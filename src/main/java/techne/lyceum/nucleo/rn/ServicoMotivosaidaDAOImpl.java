/*
 * Spring bean "ServicomotivosaidaDAO" for the Ly_motivosaida table. Its validation hook blocks
 * removal of six fixed reason names, matched case-insensitively, by throwing a LyceumException
 * with a localized message, and lets every other operation through. listar returns every row
 * ordered by motivosaida.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoMotivosaidaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_motivosaida;

@Service("ServicomotivosaidaDAO")
public class ServicoMotivosaidaDAOImpl extends ServicoMotivosaidaDAOBase implements ServicoMotivosaidaDAO{

	@Override
	protected void validarOperacao(Ly_motivosaida entidadeVelha,
			Ly_motivosaida entidadeNova, OperacaoDAO operacao) {
			// Only REMOCAO is checked, and only the old entity's name is compared. For example, a
			// stored "evasao" is refused, while a removal of any name not in the list passes. A
			// null motivosaida on a removal throws NullPointerException at the first comparison.
			if(OperacaoDAO.REMOCAO.equals(operacao) &&
			(entidadeVelha.getMotivosaida().equalsIgnoreCase("Cancelamento")||
			entidadeVelha.getMotivosaida().equalsIgnoreCase("Jubilamento")||
			entidadeVelha.getMotivosaida().equalsIgnoreCase("Evasao")||
			entidadeVelha.getMotivosaida().equalsIgnoreCase("Outro")||
			entidadeVelha.getMotivosaida().equalsIgnoreCase("Transferencia")||
			entidadeVelha.getMotivosaida().equalsIgnoreCase("Conclusao"))) {
				throw new LyceumException(MensagemLyceum.get("ServicoMotivosaidaDAO.validaOperacao.motivo.sistema.nao.pode.ser.remvido"));
			}
	}
	
	public List<Ly_motivosaida> listar() {
		StringBuilder sql = new StringBuilder("SELECT * from Ly_motivosaida order by motivosaida ");
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_motivosaida.class); 
	}
	
	

}
