/*
 * Spring service listing Ly_avaliado rows, optionally restricted to one teacher; its
 * validarOperacao is empty, so it adds no checks of its own.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAvaliadoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_avaliado;
import techne.lyceum.util.Validacoes;

@Service("servicoAvaliadoDAO")
public class ServicoAvaliadoDAOImpl extends ServicoAvaliadoDAOBase implements ServicoAvaliadoDAO {

	@Override
	protected void validarOperacao(Ly_avaliado entidadeVelha, Ly_avaliado entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	public List<Ly_avaliado> listar(Long docente) {
		String sql = "select * from Ly_avaliado where 1=1 ";
		DataMap param = new DataMap();

		// With a docente, a row must match both codigo and tipo_objeto 'DOCENTE'; when
		// ehNullOuVazio reports docente empty, every Ly_avaliado row is returned.
		if(!Validacoes.ehNullOuVazio(docente)) {
			sql += "and codigo = :docente and tipo_objeto = 'DOCENTE' ";
			param.put("docente", docente);
		}
		return getRepositorio().buscarSQLDTO(sql, param, Ly_avaliado.class);
	}
	
}
