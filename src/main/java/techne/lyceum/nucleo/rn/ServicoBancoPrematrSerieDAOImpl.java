/*
 * Implements the Ly_banco_prematr_serie listings with native SQL run through the inherited
 * repository, mapping each row into Ly_banco_prematr_serie objects. Both queries require chave,
 * checked by Validacoes before any SQL is built. listar joins the course, shift and series tables
 * to add descriptive columns, while listarSeriesBancoPreMatr reads a view and narrows it by
 * whichever optional filters are given. validarOperacao overrides the base validation with no
 * checks for insert or update.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoBancoPrematrSerieDAOBase;
import techne.lyceum.nucleo.tabela.Ly_banco_prematr_serie;
import techne.lyceum.util.Validacoes;

@Service("ServicoBancoPrematrSerieDAO")
public class ServicoBancoPrematrSerieDAOImpl extends ServicoBancoPrematrSerieDAOBase implements ServicoBancoPrematrSerieDAO{

	@Override
	protected void validarOperacao(Ly_banco_prematr_serie entidadeVelha, Ly_banco_prematr_serie entidadeNova, OperacaoDAO tipoOperacao) {
		if(tipoOperacao.equals(OperacaoDAO.INSERCAO)){
		} else if(tipoOperacao.equals(OperacaoDAO.ALTERACAO)) {
		}
	}
	
	@Override
	public List<Ly_banco_prematr_serie> listar(Long chave) {
		Validacoes.validarCampoObrigatorio(chave, "Opção de Boleto");
		// The joins are all inner joins, so a row whose course, shift or series has no matching
		// entry is left out of the result.
		String sql = 	" SELECT B.*, T.DESCRICAO, C.NOME, S.DESCRICAO AS DESC_SERIE" +
						" FROM Ly_banco_prematr_serie B " +
						" INNER JOIN LY_CURSO C ON C.CURSO = B.CURSO " +
						" INNER JOIN LY_TURNO T ON B.TURNO = T.TURNO " + 
						" INNER JOIN LY_SERIE S ON B.CURSO = S.CURSO AND B.CURRICULO = S.CURRICULO AND B.TURNO = S.TURNO AND B.SERIE = S.SERIE " +
						" WHERE B.chave = :chave " +
						" ORDER BY B.CURSO, B.TURNO, B.CURRICULO, B.SERIE ";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("chave", chave);
		return getRepositorio().buscarSQLDTO(sql, param, Ly_banco_prematr_serie.class);
	}

	@Override
	public List<Ly_banco_prematr_serie> listarSeriesBancoPreMatr(Long chave, String curso, String turno, String curriculo) {
		Validacoes.validarCampoObrigatorio(chave, "Opção de Boleto");
		String sql = " SELECT * from vw_serie_banco_prematr where chave = :chave ";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("chave", chave);
		
		// A filter is appended only when its argument is non-empty, so null or empty for all three
		// returns every row for chave; passing only curso gives "where chave = :chave and CURSO =
		// :curso order by CURSO,TURNO,CURRICULO".
		if (!Validacoes.ehNullOuVazio(curso)){
			sql+="and CURSO = :curso ";
			param.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno)){
			sql+="and TURNO = :turno ";
			param.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curriculo)){
			sql+="and CURRICULO = :curriculo ";
			param.put("curriculo", curriculo);
		}
		
		// Every appended fragment ends in a space, which keeps this ORDER BY from running into the
		// previous condition.
		sql+="order by CURSO,TURNO,CURRICULO";
		return getRepositorio().buscarSQLDTO(sql, param, Ly_banco_prematr_serie.class);
	}
}
