package techne.lyceum.nucleo.rn;

import java.lang.reflect.Method;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoFlCursoPeriodoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_fl_curso_periodo;
import techne.lyceum.util.Validacoes;

/**
 * 
 * Classe que implementa a interface ServicoFLCursoPeriodoDAO e herda da classe base ServicoFlCursoPeriodoDAOBase  
 *
 */
@Service("ServicoFLCursoPeriodoDAO")
public class ServicoFLCursoPeriodoDAOImpl extends ServicoFlCursoPeriodoDAOBase implements ServicoFLCursoPeriodoDAO{

	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	
	/*
	 * Metodo: validarOperacao
	 * Parametros:
	 * 
	 * Ly_fl_curso_periodo entidadeVelha - dados antes da operacao
	 * Ly_fl_curso_periodo entidadeNova - dados para a operacao
	 * OperacaoDAO operacao - operacao a ser realizada
	 * 
	 * esse metodo valida as informacoes do flex field
	 */
	@Override
	protected void validarOperacao(Ly_fl_curso_periodo entidadeVelha, Ly_fl_curso_periodo entidadeNova, OperacaoDAO operacao)
	{

		String valorModificado = "";
		String flexField = "";
		
		// Only inserts and updates are validated, so deletes pass through unchanged.
		if(operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)){
			
			// Fields run from 1 to 10, and the names are zero-padded to two digits: i=3 gives
			// getFl_field_03 and FL_FIELD_03, while i=10 gives getFl_field_10 and FL_FIELD_10.
			for (int i = 1; i <= 10; i++) {
				
				
				//instancia de maneira dinamica a Entidade para validar as flex fields
				Class c;
				try {
					c = Class.forName("techne.lyceum.nucleo.tabela.Ly_fl_curso_periodo");
					Method meth = null;
					Method meth2 = null;
					if(i==10){
						meth = c.getMethod("getFl_field_"+ i);
						meth2 = c.getMethod("setFl_field_"+ i, String.class);
						flexField = "FL_FIELD_"+i;
					}else{
						meth = c.getMethod("getFl_field_0"+ i);
						meth2 = c.getMethod("setFl_field_0"+ i, String.class);
						flexField = "FL_FIELD_0"+i;
					}
					
					Object obj;
					// The value is read from the new entity and cast to String below.
					obj = meth.invoke(entidadeNova);
					if (!Validacoes.ehNullOuVazio(obj)) {
						valorModificado = servicoFlexFields.validarFlexField("LY_FL_CURSO_PERIODO", flexField, (String) obj);
						// The validator's result is written back only when it is not empty. An
						// empty result keeps the value already set.
						if (!Validacoes.ehNullOuVazio(valorModificado)) {
							meth2.invoke(entidadeNova, valorModificado);
						}
					}
					
				} catch (Exception e) {
					// Any reflection or validation failure ends the loop at that field and is
					// rethrown with the original message only.
					throw new LyceumException("Não foi possível validar o flex field. ERRO: " + e.getMessage());
				}	
			}
		}		
	}

	
	/**
	 * 
	 * Metodo: listar
	 * 
	 * Parametros:
	 * 
	 * String curso - curso usado como filtro
	 * Short ano - ano usado como filtro
	 * periodo - periodo usado como filtro
	 * 
	 * Retorno:
	 * 
	 * lista de configurações do flex field filtradas
	 */
	@Override
	public List<Ly_fl_curso_periodo> listar(String curso, Short ano, Byte periodo)
	{		
		
		/**
		 * Esta SQL retornará uma lista de CURSOS/PERIODOS conforme os valores de ENTRADA passados com parâmetro
		 */	
		StringBuilder sql = new StringBuilder(
				"select flc.*, c.nome as nome_curso from LY_FL_CURSO_PERIODO flc inner join ly_curso c on c.curso = flc.curso "
				+ " where ((:ano is not null and flc.ano = :ano) or :ano is null) "
				+ " and ((:curso is not null and flc.curso = :curso) or :curso is null) "
				+ " and ((:periodo is not null and flc.periodo = :periodo) or :periodo is null) ");
		
		//cria o mapa de parâmetros
		DataMap params = new DataMap();
		// In the SQL, a null parameter makes its clause true for every row. That is why an empty
		// curso is turned into null: it then means "any course" rather than matching an empty
		// string. The inner join drops settings whose course has no row in ly_curso.
		params.put("curso", (Validacoes.ehNullOuVazio(curso) ? null : curso));
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		return this.getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_fl_curso_periodo.class);
	}
	
}
