/*
 * Serves LY_EVENTO rows with no extra operation rules and a listing that first tries to sort
 * events numerically.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoEventoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_evento;

@Service("ServicoEvento")
public class ServicoEventoDAOImpl extends ServicoEventoDAOBase implements ServicoEventoDAO {

	/**
	 * Empty body: no business rule is checked for any operation.
	 */
	@Override
	protected void validarOperacao(Ly_evento entidadeVelha, Ly_evento entidadeNova, OperacaoDAO operacao) {
		
	}

	@Override
	public List<Ly_evento> listar() {
		
		List<Ly_evento> retorno = new ArrayList<Ly_evento>();
		
		try {
			// EVENTO is converted to int so that ORDER BY sorts numerically, with 2 before 10. If
			// this query throws, the catch repeats the read with SELECT * and no conversion.
			StringBuilder sql = new StringBuilder("SELECT convert(int,EVENTO) as EVENTO,DESCRICAO FROM LY_EVENTO ORDER BY EVENTO ");
			retorno = this.getRepositorio().buscarSQLDTO(sql.toString() , Ly_evento.class);
		} catch (Exception e) {
			// Se a consulta com conversão falhar, busca sem converter o evento
			StringBuilder sql = new StringBuilder("SELECT * FROM LY_EVENTO ORDER BY EVENTO ");
			retorno = this.getRepositorio().buscarSQLDTO(sql.toString() , Ly_evento.class);			
		}
		
		return retorno;
	}
}
