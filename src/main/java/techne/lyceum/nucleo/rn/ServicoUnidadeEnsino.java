package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;

/**
 * Serviço de negócio para entidade LY_UNIDADE_ENSINO
 */
public interface ServicoUnidadeEnsino
{
	/**
	 * Retorna uma lista contendo todas as Unidades de Ensino
	 * 
	 * @param unidadeEnsino
	 *            - Nome da Unidade de Ensino
	 * @param nomeRep
	 *            - Nome do respons√°vel
	 * @param endereco
	 *            - Endereço da Unidade
	 * @param bairro
	 *            - Bairro da Unidade
	 * @param estado
	 *            - Estado da Unidade
	 * @return Uma lista de Unidades de Ensino a serem apresentadas
	 */
	public List<DataMap> listarUnidadesEnsino(String mnemonico, String unidadeEnsino, String nomeRep, String endereco, String bairro, String unidadeEnsComp,
											  String regimento, String cic, String cgc, String reg, String ato, String localPublicacao, String municipio,
											  String estado, String agencia, String valor, String historico, String ativo,
											  List<String> gruposUnidadeEnsino);

	/**
	 * Retorna logotipo e marca da faculdade (unidade de ensino).
	 * 
	 * @param unidadeEnsino
	 *            - código da unidade de ensino.
	 */
	public DataMap obterLogoMarca(String unidadeEnsino, String marca);

	/* ----------------- CONVENIADA ----------------- */

	/**
	 * Lista todos os tipos de c√≥digos para conveniadas dispon√≠veis
	 * 
	 * @return Uma lista de conveniadas.
	 */
	public List<DataMap> listarTiposConveniados();

	/**
	 * Lista de Conveniadas cadastradas para uma Unidade de Ensino.
	 * 
	 * @param unidadeEnsino
	 *            - C√≥digo da Unidade de Ensino
	 * @param tipo
	 *            - Tipo de conveniada
	 * @param nome
	 *            - Nome
	 * @param responsavel
	 *            - Respons√°vel
	 * @param localizacao
	 *            - Localiza√ß√£o
	 * @param descricao
	 *            - Descri√ß√£o
	 * @param dataInicioDe
	 *            - Data de in√≠cio
	 * @param dataInicioAte
	 *            - Data fim
	 * @param vigente
	 *            - Se est√° vigente
	 * @param naoVigente
	 *            - Se n√£o est√° vigente
	 * @return Lista de Conveniadas cadastradas para uma Unidade de Ensino.
	 */
	public List<DataMap> listarConveniados(String unidadeEnsino, String tipo, String nome, String localizacao, String responsavel, String descricao,
			Date dataInicioDe, Date dataInicioAte, Boolean vigente, Boolean naoVigente, String conveniada);

	/**
	 * M√©todo para validar se existe uma unidade de ensino com c√≥digo informado
	 * 
	 * @param unidadeEnsino
	 *            - codigo da unidade de ensino
	 * @return {@code true} se existe uma unidade ensino com o c√≥digo informado, {@code false} caso contrario
	 */
	public Boolean verificarExisteUnidadeEnsino(String unidadeEnsino);

	/**
	 * Buscar todas as unidades de ensino, perfil secretária
	 * 
	 * @param codGrupo
	 *            - Grupo da unidade de ensino
	 * @param codUnidadeEnsSecretaria
	 *            - Secretaria da unidade de ensino
	 * @return Lista de unidades de ensino
	 */
	public List<DataMap> buscaUnidadesEnsinoSecretaria(String codGrupo, String codUnidadeEnsSecretaria);

	/**
	 * Buscar todas as unidades de ensino, perfil secretária
	 * 
	 * @param codGrupo
	 * @param codUnidadeEnsPadrao
	 * @return Lista de unidades de ensino
	 */
	public List<DataMap> buscaUnidadesEnsino(String codGrupo, String codUnidadeEnsPadrao);

	/**
	 * Método para validar se existe um tipo curso
	 * 
	 * @param codigo
	 *            - codigo do tipo curso
	 * @return {@code true} se existe um tipo curso com o código informado, {@code false} caso contrario
	 */
	public Boolean verificarExisteTipoCurso(String codigo);

	/**
	 * Obter código da unidade de ensino, através do mnemonico.
	 * 
	 * @param mnemonicoUnidadeEnsino
	 *            - mnemônico da unidade de ensino.
	 * @param codUnidadeEnsinoComMnemonico
	 *            - código da unidade de ensino que utiliza o mnemônico informado.
	 * @return Código da unidade de ensino do mnemônico informado.
	 */
	public String obterCodigoUnidadeEnsinoPorMnemonico(String mnemonicoUnidadeEnsino, String codUnidadeEnsinoComMnemonico);

	/**
	 * Buscar todas as unidades de ensino que o docente está classificado
	 * 
	 * @param codGrupo
	 *            - Grupo da unidade de ensino
	 * @param codUnidadeEnsino
	 *            - Unidade de ensino referente ao user logado
	 * @param codDocente
	 *            - Docente referente ao user logado
	 * @return Lista de unidades de ensino
	 */
	public List<DataMap> buscaUnidadesEnsinoPorDocente(String codGrupo, String codUnidadeEnsino, Long codDocente);

}
