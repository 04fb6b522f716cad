package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Contract for physical units. Lists come back as DataMap rows; the existence check and the
 * lookups by faculdade return single values.
 */
public interface ServicoUnidadeFisica {

	List<DataMap> listarUnidadesFisicas(String identificacaoUnidadeFisica, String faculdade, String razaoSocial,
				String nomeReduzido, String municipio, String cnpj, String validarEmailNFe, String revenda,
				String outraFaculdade, String status);

	/**
	 * The result is a boxed Boolean rather than a primitive.
	 */
	Boolean verificarExisteUnidadeFisica(String codigoUnidadeFisica);

	List<DataMap> listarUnidadesFisicasPorAssociadas(String faculdade, String unidadeFisica, String nomeFaculdade,
			String descricao, String mnemonico, String cnpj, String email, String municipio, String instituicao);

	List<DataMap> listarUnidadesFisicas();

	List<DataMap> buscaUnidadesFisicas(String faculdade, String nome);

	List<DataMap> buscaUnidadesResposaveis(String numeroInscricao, String contratoEspecifico);

	String obterOutraFaculdade(String faculdade);

	String obterNomeDaUnidadeFisica(String faculdade);

	String obterMnemonicoDaUnidadeFisica(String faculdade);

    List<DataMap> listarUnidadeFisicasSearch(String query);

    DataMap getUnidadeFisicasSearch(String faculdade);
}
