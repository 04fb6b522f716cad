/*
 * Spring service listing Ly_avaliador rows, optionally restricted to one teacher; its
 * validarOperacao is empty, so it adds no checks of its own.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAvaliadorDAOBase;
import techne.lyceum.nucleo.tabela.Ly_avaliador;
import techne.lyceum.util.Validacoes;

@Service("servicoAvaliadorDAO")
public class ServicoAvaliadorDAOImpl extends ServicoAvaliadorDAOBase implements ServicoAvaliadorDAO {

	@Override
	public List<Ly_avaliador> listar(Long docente) {
		String sql = "select * from Ly_avaliador where 1=1 ";
		DataMap param = new DataMap();

		// A docente value adds conditions on both codigo and tipo_objeto 'DOCENTE'; when
		// ehNullOuVazio reports it empty, the query returns the whole Ly_avaliador table.
		if(!Validacoes.ehNullOuVazio(docente)) {
			sql += "and codigo = :docente and tipo_objeto = 'DOCENTE' ";
			param.put("docente", docente);
		}
		return getRepositorio().buscarSQLDTO(sql, param, Ly_avaliador.class);
	}

	@Override
	protected void validarOperacao(Ly_avaliador entidadeVelha, Ly_avaliador entidadeNova, OperacaoDAO operacao) {
	
	}
	
}
