/*
 * Spring service for Ly_modalidade_curso records. It accepts every write without extra checks and
 * lists the whole table, passing the caller's QueryAttributes to the repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoModalidadeCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_modalidade_curso;

@Service("servicoModalidadeCursoDAO")
public class ServicoModalidadeCursoDAOImpl extends ServicoModalidadeCursoDAOBase implements ServicoModalidadeCursoDAO
{
	@Override
	protected void validarOperacao(Ly_modalidade_curso entidadeVelha, Ly_modalidade_curso entidadeNova,OperacaoDAO operacao) {}

	@Override
	public List<Ly_modalidade_curso> listar(QueryAttributes queryAtributes) 
	{
		DataMap param = new DataMap();
		String sql = " SELECT * FROM Ly_modalidade_curso ";
		
		// The query has no named placeholders, so the parameter map stays empty. Any paging or
		// sorting comes only from queryAtributes.
		return getRepositorio().buscarSQLDTO(sql, param, Ly_modalidade_curso.class,queryAtributes);
	}

}
