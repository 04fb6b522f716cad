/*
 * Searches institution types by partial code and partial description, each filter optional, and
 * returns plain maps keyed tipo_inst and descricao. The repository is injected through the setter
 * and must be in place before a search runs.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;

/**
 * Implementação dos serviços de tipo de instituição.
 */
@Service("servicoTipoInstituicao")
public class ServicoTipoInstituicaoImpl implements ServicoTipoInstituicao
{
	private Repositorio repositorio;

	/**
	 * @param repositorio Repositorio
	 */
	@Autowired
	public void setRepositorio (final Repositorio repositorio)
	{
		this.repositorio = repositorio;
	}

	@Override
	public List<DataMap> listarTiposInstituicao (final String codTipoInstituicao, final String descricao)
	{
		// Each filter is a null-guarded LIKE: a null parameter makes its clause true, so passing
		// both as null returns every type. DISTINCT removes repeated code and description pairs.
		final String consulta =
				"SELECT DISTINCT t.TIPO_INST as tipo_inst, t.DESCRICAO as descricao FROM LY_TIPO_INSTITUICAO t " +
						"WHERE (((:codTipoInstituicao is not null) and (t.TIPO_INST like :codTipoInstituicao)) or (:codTipoInstituicao is null)) " +
						"and (((:descricao is not null) and (t.DESCRICAO like :descricao)) or (:descricao is null)) ";
		DataMap pars = new DataMap();
		// The term is wrapped in % for a contains match, so "PU" becomes "%PU%". An empty string
		// becomes "%%", which matches any non-null value instead of acting as null.
		pars.put("codTipoInstituicao", codTipoInstituicao == null ? null : new StringBuilder("%").append(codTipoInstituicao).append("%").toString());
		pars.put("descricao", descricao == null ? null : new StringBuilder("%").append(descricao).append("%").toString());
		return repositorio.buscarSqlMap(consulta, pars);
	}
}
