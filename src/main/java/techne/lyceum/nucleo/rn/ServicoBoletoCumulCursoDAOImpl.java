/*
 * Lists Ly_boleto_cumul_curso rows with NOME_COMP from LY_UNIDADE_ENSINO and NOME from LY_CURSO,
 * optionally filtered by chave and ordered by CURSO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoBoletoCumulCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_curso;
import techne.lyceum.util.Validacoes;

@Service("servicoBoletoCumulCursoDAO")
public class ServicoBoletoCumulCursoDAOImpl extends ServicoBoletoCumulCursoDAOBase implements ServicoBoletoCumulCursoDAO {

	@Override
	public List<Ly_boleto_cumul_curso> listar(String chave) {
		// Both joins are inner, so a row is returned only when its UNIDADE_ENS and its CURSO each
		// match a row in the joined table.
		String sql = 	"SELECT B.*,U.NOME_COMP,C.NOME FROM LY_BOLETO_CUMUL_CURSO B \n" + 
						"join LY_UNIDADE_ENSINO U on B.UNIDADE_ENS=U.UNIDADE_ENS \n" + 
						"join LY_CURSO C on B.CURSO=C.CURSO \n" + 
						" where 1=1 ";
		
		DataMap param = new DataMap();
		// Skipped for a null or empty chave, which returns all joined rows. The trailing newline
		// keeps the ORDER BY fragment separate.
		if(!Validacoes.ehNullOuVazio(chave)) {
			sql += "and B.CHAVE = :chave \n";
			param.put("chave", chave);
		}

		sql += "ORDER BY B.CURSO";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_boleto_cumul_curso.class);
	}
		
	@Override
	protected void validarOperacao(Ly_boleto_cumul_curso entidadeVelha, Ly_boleto_cumul_curso entidadeNova, OperacaoDAO operacao) {
	}

}
