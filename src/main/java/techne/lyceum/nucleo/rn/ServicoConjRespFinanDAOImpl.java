/*
 * Lists financial-responsible memberships of sets with the holder name and set description. It
 * also lists the set definitions with a combined label. No extra validation is applied to writes.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoConjRespFinanDAOBase;
import techne.lyceum.nucleo.tabela.Ly_conj_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_def_conj_resp_finan;

/* Fim dos imports */ 

@Service("servicoConjRespFinanDAO")
public class ServicoConjRespFinanDAOImpl extends ServicoConjRespFinanDAOBase implements ServicoConjRespFinanDAO {

	@Override
	protected void validarOperacao(Ly_conj_resp_finan entidadeVelha, Ly_conj_resp_finan entidadeNova, OperacaoDAO operacao) {	
	}
	
	@Override
	public List<Ly_conj_resp_finan> listar(String conjunto) {

		// WHERE 1=1 lets the optional set filter be appended with a leading "and". The ORDER BY is
		// always added last.
		String sql = "SELECT CR.*, R.TITULAR, DCR.DESCRICAO " + 
				"FROM LY_CONJ_RESP_FINAN CR " + 
				"join LY_DEF_CONJ_RESP_FINAN DCR " + 
				"on CR.CONJ_RESP_FINAN = DCR.CONJ_RESP_FINAN " + 
				"join LY_RESP_FINAN R " + 
				"on CR.RESP = R.RESP " + 
				"where 1=1 ";

		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(conjunto)) {
			sql += "and CR.CONJ_RESP_FINAN = :conjunto ";
			param.put("conjunto", conjunto);

		}
		sql += "ORDER BY CR.CONJ_RESP_FINAN, CR.RESP";
		return getRepositorio().buscarSQLDTO(sql, param, Ly_conj_resp_finan.class);
	}

	@Override
	public List<Ly_def_conj_resp_finan> obterConjRespFinan() {
		
		// CONJ_RESP_FINAN_COMPL joins code and description, e.g. code R1 described "X" gives "R1 -
		// X".
		String sql = "SELECT CONJ_RESP_FINAN, CONJ_RESP_FINAN+' - '+DESCRICAO AS CONJ_RESP_FINAN_COMPL FROM LY_DEF_CONJ_RESP_FINAN ORDER BY CONJ_RESP_FINAN";
		return getRepositorio().buscarSQLDTO(sql, Ly_def_conj_resp_finan.class);
		
	}
	
}
