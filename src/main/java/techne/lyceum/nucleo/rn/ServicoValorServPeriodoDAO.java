package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_valor_serv_periodo;

/**
 * Service contract for Ly_valor_serv_periodo. periodo is a String in listar but a Byte in the
 * other methods, so callers must pass the matching type.
 */
public interface ServicoValorServPeriodoDAO
        extends IServicoDAO<Ly_valor_serv_periodo> {

    /**
     * Método de consulta padrão da tabela de Valores dos Serviços por Período
     * 
     * @param curso Curso para consulta dos serviços por período
     * @param ano Ano para consulta dos valores dos serviços
     * @param periodo Período para consultar os serviços 
     * @return Instância das consultas realizadas.
     */
    public List<Ly_valor_serv_periodo> listar(String curso, Short ano,
                                              String periodo);
    
    /**
     * Busca os Valores dos Serviços de um curso pelo código do Serviço/Pagamento da tabela LY_VALOR_SERV_PERIODO	
     */
	public List<DataMap> buscaServicoPagamentoCurso(String curso,String codigo);
    
    
	/**
	 * Retorna filtros de valores permitindo consultas com filtros, paginação e ordenação.
	 * @param ano Ano para consultar valores de serviços.
	 * @param periodo Período para consultar valores de serviço
	 * @param curso Código registrado para o curso na instituição
	 * @param tabela Nome da tabela em que está registrado.
	 * @param campo Nome do campo para pesquisar.
	 * @param servico Nome do serviço para ser consultado na query.
	 * @param atributos Atributos da consulta (filtros, paginação e ordenação).
	 */
	public List<Ly_valor_serv_periodo> listarValorServicoPeriodo(Short ano, Byte periodo, String curso, 
																						   String tabela, 
																						   String campo,
																						   String servico, 
																						   QueryAttributes atributos);
	/**
	 * Retorna os Serviços por Período de um curso pelo Ano e Período Letivo.
	 * @param curso Código identificador do curso
	 * @param servico Nome do Serviço
	 * @param ano Ano do Serviço
	 * @param periodo Período de consulta
	 * @return lista de dataMap;
	 */
	public List<DataMap> buscaValorServicoPeriodo(String curso, String servico,Short ano,Byte periodo);

    /**
     * Takes a target term (ano, periodo) and a separate reference term (anoReferencia,
     * periodoReferencia), plus the parcela the change applies to.
     */
    void reajusteServico(BigDecimal valorBase, String cursoReajuste,
			String servicoReajuste,
			Short ano, 
			Byte periodo,
			Integer parcela, 
			BigDecimal reajuste, 
			BigDecimal venctoRajuste, 
			String siglaTipoReajuste, 
			Short anoReferencia,
			Byte periodoReferencia);
    
    /**
     * cursos and servicos are arrays, so one call covers several courses and services for a single
     * term.
     */
    List<DataMap> listarValoresReajustados(String cursos[], String servicos[], Short ano, Byte periodo);
}
