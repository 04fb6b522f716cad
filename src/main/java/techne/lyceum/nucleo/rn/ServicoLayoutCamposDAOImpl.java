/*
 * Queries LY_LAYOUT_CAMPOS with optional layout and record filters and returns the fields sorted
 * by sequence, field and starting position.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLayoutCamposDAOBase;
import techne.lyceum.nucleo.tabela.Ly_layout_campos;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoLayoutCamposDAO")
public class ServicoLayoutCamposDAOImpl extends ServicoLayoutCamposDAOBase implements ServicoLayoutCamposDAO {
	
	
	@Override
	public List<Ly_layout_campos> listar(String layout, String registro) {
		
		String sql = "select * from LY_LAYOUT_CAMPOS where 1=1 ";
		
		DataMap param = new DataMap();
		
		// Each non-blank argument appends an AND condition and binds its named parameter; blank
		// ones are skipped, so listar(null, null) returns every field.
		if (!Validacoes.ehNullOuVazio(layout)) {
			sql += "and LAYOUT = :layout ";
			param.put("layout", layout);
		}
		
		if (!Validacoes.ehNullOuVazio(registro)) {
			sql += "and REGISTRO = :registro ";
			param.put("registro", registro);
		}
		
		sql += "order by SEQ, CAMPO, POSICAO_INICIAL";

		
		return (List<Ly_layout_campos>) this.getRepositorio().buscarSQLDTO(sql, param, Ly_layout_campos.class);
	}

	/**
	 * Left empty: no extra checks when saving a field.
	 */
	@Override
	protected void validarOperacao(Ly_layout_campos entidadeVelha,
			Ly_layout_campos entidadeNova, OperacaoDAO operacao) {

	}

}
