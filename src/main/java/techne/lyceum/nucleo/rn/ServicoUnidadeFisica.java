/*
 * Declares the operations on physical units (unidades físicas), from lookups to filtered listings,
 * returning either a single value, a Boolean, a DataMap row or lists of DataMap rows; the rules
 * behind each filter belong to the implementing class.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

public interface ServicoUnidadeFisica {

	/**
	 * Takes exact-match and like-match variants of unit codes and names, a user code and a state,
	 * each as a String.
	 */
	List<DataMap> listarUnidadesFisicas(String codUnidadeEnsinoExato, String codUnidadeFisicaExato, String nomeUnidadeFisicaLike,
				String codUsuario, String codUnidadeEnsinoLike, String codUnidadeFisicaLike, String nomeUnidadeEnsinoLike, String nomeUnidadeFisicaExato,
				String nomeUnidadeEnsinoExato, String uf);

	Boolean verificarExisteUnidadeFisica(String unidadeFisica);

	List<DataMap> listarUnidadesFisicasPorAssociadas(String unidadeEnsino, String nomeCompletoUnidadeEnsino, String nomeAbrevUnidadeEnsino,
			String unidadeFisica, String nomeCompletoUnidadeFisica, String nomeAbrevUnidadeFisica, String enderecoUnidadeFisica, String bairroUnidadeFisica, String nomeMunicipio);

	List<DataMap> listarUnidadesFisicas();

	/**
	 * Unlike the larger listing methods, these searches take only a code and a name.
	 */
	List<DataMap> buscaUnidadesFisicas(String codUnidadeFisica, String nomeUnidadeFisica);

	List<DataMap> buscaUnidadesResposaveis(String codUnidadeResponsavel, String nomeUnidadeResponsavel);

	String obterOutraFaculdade(String faculdade);

	String obterNomeDaUnidadeFisica(String codUnidadeFisica);

	String obterMnemonicoDaUnidadeFisica(String codUnidadeFisica);

    List<DataMap> listarUnidadeFisicasSearch(String nomeFaculdade);

    DataMap getUnidadeFisicasSearch(String faculdade);
}
