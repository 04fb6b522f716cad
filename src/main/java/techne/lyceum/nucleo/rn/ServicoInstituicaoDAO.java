package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_instituicao;

public interface ServicoInstituicaoDAO extends IServicoDAO<Ly_instituicao> {
	
	public List<Ly_instituicao> listar();
	
	/**
	 * This uses the same key pair as getUnidadeVest, which returns a single DataMap instead of
	 * entities.
	 */
	public List<Ly_instituicao> listarUnidadeVest(String nomeUnidade, String concurso);
	
	public DataMap getUnidadeVest(String codUnidade, String concurso);
	
	/**
	 * This uses the same key pair as getInstituicaoLocalVest, which returns one DataMap with the
	 * type description instead of entities.
	 */
	public List<Ly_instituicao> listarInstituicaoLocalVest(String nomeUnidade, String concurso);
	
	/**
	 * Utilizado na TELA Instituições Conveniadas GUIA INFORMAÇÕES ACADÊMICAS
	 * 
	 * obtém a DESCRIÇÃO do tipo referente a
	 * instituicao que tem o codigo passado 
	 * @param codInstituicao
	 * @param codLocalVest
	 * @return DataMap
	 */
	public DataMap getInstituicaoLocalVest(String codInstituicao, String codLocalVest);

	
	/**
	 * Busca instituições de acordo com os filtros informados.
	 * @param nomeInstituicao
	 * @param codInstituicao
	 * @return lista com as instituições encontradas
	 */
	public List<DataMap> buscaInstituicoes(String nomeInstituicao, String codInstituicao);


	/**
	 * Utilizada na RN Aceitar Candidato
	 * Busca instituição de acordo com o parâmetro informado
	 * 
	 * @param cod
	 * @param atributos
	 * @return lista de instituições
	 */
	public List<Ly_instituicao> listarInstituicao(String cod, QueryAttributes atributos);
	
	
	/**
	 * Método responsável por listar os tipo de instuição para o cadastro de instituição
	 * @return lista de tipos de instituição
	 */
	public List<DataMap> listarTipoInstituicao();


	/**
	 * Método responsável por buscar as mantenedoras por nome.
	 * @param nome da mantenedora
	 * @param ativo
	 * @return lista com as mantenedoras encontradas
	 */
	List<DataMap> buscaMantenedora(String nome, String ativo);


	/**
	 * Método responsável por realizar a busca do logradouro por CEP
	 * @param CEP sem caracteres especiais
	 * @return lista com os dados do logradouro
	 */
	List<DataMap> buscaLogradouroPorCEP(String CEP);
	
	/**
	 * Método que realiza a listagem das unidades de preferencia
	 * para o processo seletivo
	 * @param codProcSeletivo
	 * @return lista de unidades
	 */
	List<Ly_instituicao> listarUnidadePreferencias(String codProcSeletivo);
	
	/**
	 * Busca as instituições que não pertencem ao Ensino Regular (Ensino Básico).
	 */
	public List<Ly_instituicao> listarInstituicoesEnsinoBasico();
}
