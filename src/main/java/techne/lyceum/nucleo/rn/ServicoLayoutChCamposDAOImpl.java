/*
 * Queries LY_LAYOUT_CH_CAMPOS for cheque layout fields, filtered by cheque layout and record when
 * given, and returns them sorted by sequence, field and starting position.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLayoutChCamposDAOBase;
import techne.lyceum.nucleo.tabela.Ly_layout_ch_campos;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoLayoutChCamposDAO")
public class ServicoLayoutChCamposDAOImpl extends ServicoLayoutChCamposDAOBase implements ServicoLayoutChCamposDAO {
	
	
	
	@Override
	public List<Ly_layout_ch_campos> listar(String layoutCheque, String registro) {
		
		String sql = "select * from LY_LAYOUT_CH_CAMPOS where 1=1 ";
		
		DataMap param = new DataMap();
		
		// Blank arguments add no condition, so with both blank every field of every cheque layout
		// is returned.
		if (!Validacoes.ehNullOuVazio(layoutCheque)) {
			sql += "and LAYOUT_CHEQUE = :layoutCheque ";
			param.put("layoutCheque", layoutCheque);
		}
		
		if (!Validacoes.ehNullOuVazio(registro)) {
			sql += "and REGISTRO = :registro ";
			param.put("registro", registro);
		}
		
		sql += "order by SEQ, CAMPO, POSICAO_INICIAL";

		
		return (List<Ly_layout_ch_campos>) this.getRepositorio().buscarSQLDTO(sql, param, Ly_layout_ch_campos.class);
	}

	
	
	/**
	 * Left empty, so this class adds no checks when saving a cheque field.
	 */
	@Override
	protected void validarOperacao(Ly_layout_ch_campos entidadeVelha,
			Ly_layout_ch_campos entidadeNova, OperacaoDAO operacao) {

	}

}
