package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.lyceum.nucleo.tabela.Ly_dados_nota_vest;
import techne.lyceum.nucleo.tabela.Ly_dados_vestibular;

/**
 * Operations on a student's entrance-exam records and on the selection-process fee. A selection
 * process is identified by the course code together with the concurso code. The paid-boleto check
 * takes only these two codes, not the student code.
 */
public interface ServicoVestibular {
	
	/**
	 * Exclui os dados cadastrados de um Vestibular para o aluno
	 * 
	 * @param codigoAluno Código do Aluno
	 *
	 */
	public void excluirDadosVestibularAluno(String codigoAluno);
	
	/**
	 * Obtem a lista de Dados Vestibulares do Aluno
	 * 
	 * @param codigoAluno Código do Aluno
	 * @return lista de Ly_dados_vestibular
	 */
	public List<Ly_dados_vestibular> obterListaLy_dados_vestibularDoAluno(String codigoAluno);
	
	/**
	 * Obtem a lista de notas de Vestibular do Aluno
	 * 
	 * @param codigoAluno Código do Aluno
	 * @return lista de Ly_dados_nota_vest
	 */
	public List<Ly_dados_nota_vest> obterListaLy_dados_nota_vestDoAluno(String codigoAluno);

	/**
	 * Baixa o pagamento do Processo Seletivo
	 * 
	 * @param codigoAluno Código do Aluno
	 * @param codigoCurso Código do Curso (sCurso)
	 * @param codigoConcurso Código do Concurso
	 * @param valor Valor pago
	 * 
	 */
	public void baixaPagamentoProcessoSeletivo(String codigoAluno, String codigoCurso, String codigoConcurso, BigDecimal valor);
	
	/**
	 * Verifica se o boleto do Processo Seletivo já foi pago
	 * 
	 * @param codigoCurso Código do Curso (sCurso)
	 * @param codigoConcurso Código do Concurso
	 * 
	 * @return True caso o boleto já tenha sido pago
	 * 
	 */
	boolean boletoJaFoiPagoProcessoSeletivo(String codigoCurso, String codigoConcurso);

	/**
	 * Obtem o código da oferta do curso por concurso
	 * 
	 * @param codigoCurso Código do Curso (sCurso)
	 * @param codigoConcurso Código do Concurso
	 * 
	 * @return o código da oferta do curso
	 * 
	 */
	public Long obterCodigoOfertaCursoPorCursoeConcuro(String codigoCurso, String codigoConcurso);
	
}
