/*
 * Builds a filtered, sorted query over LY_LAYOUT_ATRIBUTOS_RPS in which each of seven optional key
 * values narrows the result. Every value is bound as a named parameter in a DataMap rather than
 * spliced into the SQL text.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLayoutAtributosRpsDAOBase;
import techne.lyceum.nucleo.tabela.Ly_layout_atributos_rps;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoLayoutAtributosRpsDAO")
public class ServicoLayoutAtributosRpsDAOImpl extends ServicoLayoutAtributosRpsDAOBase
		implements ServicoLayoutAtributosRpsDAO {

	
	@Override
	public List<Ly_layout_atributos_rps> listar(String layout, String registro, String ordem, String tipo,
			String campo, String nivel, String seq) {
		
		// 1=1 lets every added condition begin with "and" whichever filters are present; each
		// fragment ends in a space so the next one joins cleanly.
		String sql = "select * from LY_LAYOUT_ATRIBUTOS_RPS where 1=1 ";
		
		DataMap param = new DataMap();
		
		// Null or empty arguments add no condition; with all seven blank the whole table is
		// returned.
		if (!Validacoes.ehNullOuVazio(layout)) {
			sql += "and LAYOUT = :layout ";
			param.put("layout", layout);
		}
		
		if (!Validacoes.ehNullOuVazio(registro)) {
			sql += "and REGISTRO = :registro ";
			param.put("registro", registro);
		}
		
		if (!Validacoes.ehNullOuVazio(ordem)) {
			sql += "and ORDEM = :ordem ";
			param.put("ordem", ordem);
		}
		
		if (!Validacoes.ehNullOuVazio(tipo)) {
			sql += "and TIPO = :tipo ";
			param.put("tipo", tipo);
		}
		
		if (!Validacoes.ehNullOuVazio(campo)) {
			sql += "and CAMPO = :campo ";
			param.put("campo", campo);
		}
		
		if (!Validacoes.ehNullOuVazio(nivel)) {
			sql += "and NIVEL = :nivel ";
			param.put("nivel", nivel);
		}
		
		if (!Validacoes.ehNullOuVazio(seq)) {
			sql += "and SEQ = :seq ";
			param.put("seq", seq);
		}



		// Sorting follows the full key order and then ORDEM_ATRIBUTO, so rows sharing a key stay
		// grouped and their attributes follow ORDEM_ATRIBUTO.
		sql += "ORDER BY LAYOUT, REGISTRO, ORDEM, TIPO, CAMPO, NIVEL, SEQ, ORDEM_ATRIBUTO";

		
		return (List<Ly_layout_atributos_rps>) this.getRepositorio().buscarSQLDTO(sql, param, Ly_layout_atributos_rps.class);
	}
	
	
	/**
	 * Left empty, so this class adds no checks when saving an attribute.
	 */
	@Override
	protected void validarOperacao(Ly_layout_atributos_rps entidadeVelha,
			Ly_layout_atributos_rps entidadeNova, OperacaoDAO operacao) {

	}

}
