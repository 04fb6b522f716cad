/*
 * Spring service answering the Ly_grupo_encargos listings with fixed SQL that has no parameters,
 * both ordered by the GRUPO_ENCARGO code; the validation hook accepts every operation.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoEncargosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_encargos;

@Service("servicoGrupoEncargosDAO")
public class ServicoGrupoEncargosDAOImpl extends ServicoGrupoEncargosDAOBase implements ServicoGrupoEncargosDAO {

	@Override
	protected void validarOperacao(Ly_grupo_encargos entidadeVelha, Ly_grupo_encargos entidadeNova,
			OperacaoDAO operacao) {
		
	}

	@Override
	public List<DataMap> listarEncargoPadraoDropDown() {
		// Only the code and description columns come back, each row as a DataMap keyed by column
		// name.
		String sql = " SELECT GRUPO_ENCARGO,DESCRICAO FROM LY_GRUPO_ENCARGOS ORDER BY GRUPO_ENCARGO ";
		
		return getRepositorio().buscarSqlMap(sql);
	}
	
	@Override
	public List<Ly_grupo_encargos> listarGrupoEncargos() {
		// Adds a computed descricaoEncargo to every column, so code "A" with description "Taxas"
		// gives "A - Taxas".
		String sql = " SELECT *,GRUPO_ENCARGO+' - '+DESCRICAO as descricaoEncargo \n" +
					 "FROM LY_GRUPO_ENCARGOS ORDER BY GRUPO_ENCARGO ";

		// No parameter map is passed because the SQL has no named placeholders.
		return getRepositorio().buscarSQLDTO(sql, null, Ly_grupo_encargos.class);
	}
}
