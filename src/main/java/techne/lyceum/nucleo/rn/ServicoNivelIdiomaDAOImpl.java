/*
 * Spring bean over LY_NIVEL_IDIOMA, run through the base class's repository. listar returns all
 * rows ordered by NIVEL. obtemNivelIdiomaPorID looks up one row by NIVEL and returns only its
 * description text.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoNivelIdiomaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_nivel_idioma;
import techne.lyceum.util.Validacoes;


@Service("servicoNivelIdiomaDAO")
public class ServicoNivelIdiomaDAOImpl extends ServicoNivelIdiomaDAOBase implements ServicoNivelIdiomaDAO{

	@Override
	protected void validarOperacao(Ly_nivel_idioma entidadeAntiga, Ly_nivel_idioma entidadeNova, OperacaoDAO operacao) {

	}

	@Override 
	public List<Ly_nivel_idioma> listar(){ 
		String sql = new String("SELECT * from LY_NIVEL_IDIOMA order by NIVEL ");
		return getRepositorio().buscarSQLDTO(sql, Ly_nivel_idioma.class); 
	}
	
	@Override
	public String obtemNivelIdiomaPorID(String codNivelIdioma) {
		// A null or empty code returns null without touching the database.
		if (Validacoes.ehNullOuVazio(codNivelIdioma)) {
			return null;
		}
		
		String sql = "SELECT * FROM LY_NIVEL_IDIOMA WHERE NIVEL = :codNivelIdioma";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codNivelIdioma", codNivelIdioma);

		Ly_nivel_idioma tipoNivelIdioma = (Ly_nivel_idioma) getRepositorio().buscarResultadoUnicoSQLDTO(sql, params,
				Ly_nivel_idioma.class);
		// Null is returned both when no row matches and when the row has no description, so a
		// caller cannot tell these two cases apart.
		return (tipoNivelIdioma == null || tipoNivelIdioma.getDescricao() == null) ? null : tipoNivelIdioma.getDescricao();
	}

	
}
