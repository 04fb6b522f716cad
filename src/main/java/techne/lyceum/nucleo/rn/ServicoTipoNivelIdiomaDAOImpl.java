/*
 * Lists language-level types in code order and turns one code into its description text. It
 * returns null when the code is blank or matches no row. The operation hook adds no rules.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoTipoNivelIdiomaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_nivel_idioma;
import techne.lyceum.util.Validacoes;

/**
 * Classe que implementa as validacoes e logicas necessarias na manipulacao de objetos de Ly_tipo_nivel_idioma.
 */
@Service("servicoTipoNivelIdiomaDAO")
public class ServicoTipoNivelIdiomaDAOImpl extends ServicoTipoNivelIdiomaDAOBase implements ServicoTipoNivelIdiomaDAO
{
	@Override
	public List<Ly_tipo_nivel_idioma> listar ()
	{
		// All columns are mapped onto Ly_tipo_nivel_idioma, sorted by code.
		final String sql = "SELECT * FROM LY_TIPO_NIVEL_IDIOMA ORDER BY TIPO_NIVEL_IDIOMA";
		return this.getRepositorio().buscarSQLDTO(sql, Ly_tipo_nivel_idioma.class);
	}

	/**
	 * Empty body: no operation-specific rule applies to this table.
	 */
	@Override
	protected void validarOperacao (Ly_tipo_nivel_idioma entidadeVelha, Ly_tipo_nivel_idioma entidadeNova,
			OperacaoDAO operacao)
	{

	}

	@Override
	public String obtemTipoNivelIdiomaPorID (String codTipoNivelIdioma)
	{
		// A null or empty code returns null at once, without touching the database.
		if (Validacoes.ehNullOuVazio(codTipoNivelIdioma))
		{
			return null;
		}

		final String sql = "SELECT * FROM LY_TIPO_NIVEL_IDIOMA WHERE TIPO_NIVEL_IDIOMA = :codTipoNivelIdioma";

		Map<String,Object> params = new HashMap<>();
		params.put("codTipoNivelIdioma", codTipoNivelIdioma);

		Ly_tipo_nivel_idioma tipoNivelIdioma = this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_tipo_nivel_idioma.class);

		// A code with no row also gives null, just as blank input does, so callers cannot tell the
		// two apart. Otherwise only descricao is returned.
		return tipoNivelIdioma == null ? null : tipoNivelIdioma.getDescricao();
	}
}
