/*
 * Validates teaching assignments of a docente to a turma/disciplina before they are written, and
 * lists those assignments. validarOperacao checks only inserts and updates. It first checks
 * required fields and date order, then asks verificarSecargaHorariaEhLivre which rule set applies.
 * When workload is free, it rejects overlapping periods for the same docente and passes the
 * workload check to the A_VALIDA_DOCENTE_CH procedure, using data from the turma. Otherwise it
 * only forbids a second record for the same docente, turma, disciplina, ano and periodo. All
 * queries go through the repository inherited from the base class.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.A_valida_docente_ch;
import techne.lyceum.nucleo.rn.dao.ServicoTurmaDocenteDAOBase;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turma_docente;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoTurmaDocenteDAO")
public class ServicoTurmaDocenteDAOImpl extends ServicoTurmaDocenteDAOBase implements ServicoTurmaDocenteDAO {
	/**
	 * Used only to load the Ly_turma whose curso, curriculo, turno and centro de custo feed the
	 * procedure parameters.
	 */
	@Autowired private ServicoTurmaDAO servicoTurmaDAO;
	
    
    /**
     * Valida a operacao solicitada antes de aplica-las no BANCO DE DADOS
     */
    @Override
    protected void validarOperacao(Ly_turma_docente entidadeVelha, Ly_turma_docente entidadeNova, OperacaoDAO operacao) {			

    		// Deletions and any other operation skip every check below.
    		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO) ) {
				
				Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(),"Disciplina");
				Validacoes.validarCampoObrigatorio(entidadeNova.getTurma(),"Turma");
				Validacoes.validarCampoObrigatorio(entidadeNova.getAno(),"Ano");
				Validacoes.validarCampoObrigatorio(entidadeNova.getPeriodo(),"Período");
				Validacoes.validarCampoObrigatorio(entidadeNova.getNum_func(),"Docente");
				
				// Date order is compared only when both dates are present. For example, a start of
				// 10/03 with an end of 05/03 fails, while equal dates pass because only a positive
				// compareTo throws.
				if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_inicio()) 
						&& !Validacoes.ehNullOuVazio(entidadeNova.getDt_fim())) 
	            
					if (entidadeNova.getDt_inicio().compareTo(entidadeNova.getDt_fim()) > 0) {
		        		throw new LyceumException("A data inicial não pode ser maior que a data final.");     
					}
					
		         /**
		          * Verifica se vai obrigar usuario a informar a carga horaria do
		          * docente manualmente. Caso true, caso nao valida pela procedure
		          */
		         boolean cargaHorariaLivre = verificarSecargaHorariaEhLivre();
		         
		         /**
		          * Caso a carga horaria seja informada pelo usuario, a mesma sera
		          * validada pela procedure
		          */
		         if (cargaHorariaLivre) {
				
					// In this mode the workload and both dates become mandatory, and the overlap
					// query and the procedure below rely on them being set.
					Validacoes.validarCampoObrigatorio(entidadeNova.getCarga_hor(),"Carga Horária");
					Validacoes.validarCampoObrigatorio(entidadeNova.getDt_inicio(),"Data Inicial");
					Validacoes.validarCampoObrigatorio(entidadeNova.getDt_fim(),"Data Final");
					
		        	//a data inicial nao pode ser anterior a data final de outro
			        //periodo do docente que se sobreponha a este
			        {
			            // Finds another period of the same docente in the same class that overlaps
			            // the new one, meaning it starts before the new end and ends after the new
			            // start. Periods that only touch, where one ends exactly when the other
			            // begins, are not matched.
			            String sql = " SELECT DT_FIM FROM LY_TURMA_DOCENTE T where "
			            		+" DISCIPLINA = :disciplina AND TURMA = :turma "
				        		+" AND NUM_FUNC = :num_func AND ANO = :ano "
				        		+" AND PERIODO = :periodo "
				        		+" AND DT_INICIO < :dtFim "
			            		+" and DT_FIM > :dtIni ";
			            
						DataMap param = new DataMap();
						param.put("periodo", entidadeNova.getPeriodo());
						param.put("disciplina", entidadeNova.getDisciplina());
						param.put("turma", entidadeNova.getTurma());
						param.put("num_func", entidadeNova.getNum_func());
						param.put("ano", entidadeNova.getAno());
						param.put("dtFim", entidadeNova.getDt_fim());
						param.put("dtIni", entidadeNova.getDt_inicio());
			            
			            // On update the record's own key is excluded, so an edited row is not
			            // reported as overlapping itself.
			            if (operacao.equals(OperacaoDAO.ALTERACAO)) {
			                sql += "AND T.CHAVE <> :chave ";
							param.put("chave", entidadeNova.getChave());
			            }
			            
						DataMap dtfim = getRepositorio().buscaResultadoUnicoSql(sql,param);
			            if (!Validacoes.ehNullOuVazio(dtfim)) {
			                Date dataFim = dtfim.getDate("DT_FIM");
			                // The query only returns rows whose DT_FIM is after the new start, so
			                // any returned row makes this comparison true and the operation is
			                // rejected.
			                if (entidadeNova.getDt_inicio().compareTo(dataFim) < 0) {
			                    throw new LyceumException("Não é permitido inserir o docente com Data Início <= a Data de Término do período anterior.<br> Será necessário encerrar a Data de Término do período anterior do docente.");
			                }
			            }
			        }			      

		         	// buscar o curso e curriculo na turma.
		            Ly_turma lyTurma = servicoTurmaDAO.obterTurma(entidadeNova.getAno(), entidadeNova.getPeriodo(), entidadeNova.getDisciplina(), entidadeNova.getTurma());
									
					// Parametros para A_VALIDA_DOCENTE_CH
					A_valida_docente_ch.Params pars = new A_valida_docente_ch.Params();
					// Null numeric values are passed to the procedure as null instead of being
					// converted.
					pars.setP_ano(entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null); 
					pars.setP_semestre(entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
					pars.setP_chave(entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
					pars.setP_curso(lyTurma.getCurso());
					pars.setP_curriculo(lyTurma.getCurriculo());
					pars.setP_turno(lyTurma.getTurno());
					pars.setP_centro_custo(lyTurma.getCentro_de_custo());
					// Both dates are sent to the procedure as formatted strings.
					pars.setP_datafim(DataUtil.dataFormatada(entidadeNova.getDt_fim()));
					pars.setP_dataini(DataUtil.dataFormatada(entidadeNova.getDt_inicio()));
					// Only INSERCAO and ALTERACAO reach this point, so anything that is not an
					// insert is reported to the procedure as UPDATE.
					pars.setP_evento(operacao.equals(OperacaoDAO.INSERCAO) ? "INSERT" : "UPDATE");
					pars.setP_num_func(entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null); 
					pars.setP_disciplina(entidadeNova.getDisciplina());
					pars.setP_turma(entidadeNova.getTurma());
					pars.setP_origem("FichaDocente");
					pars.setP_cargahor(entidadeNova.getCarga_hor());
		
					// The procedure writes its verdict back into pars. A P_valido of 'N', in any
					// case, rejects the operation with the returned message or a default one; a
					// null or any other value is accepted.
					A_valida_docente_ch.execute(getRepositorio(), pars);
					//if return valido = N
					if (pars.getP_valido() != null && pars.getP_valido().equalsIgnoreCase("N")) { 
						throw new LyceumException(pars.getP_msg() != null ? pars.getP_msg() : "Carga horária inválida!");
					}
		         } else {
					 // Without free workload, duplicates are the only check: the same docente may
					 // appear at most once per disciplina, turma, ano and periodo, whatever the
					 // dates.
					 String sql = " SELECT NUM_FUNC FROM LY_TURMA_DOCENTE WHERE "
								+" DISCIPLINA = :disciplina AND TURMA = :turma "
								+" AND NUM_FUNC = :num_func AND ANO = :ano "
								+" AND PERIODO = :periodo ";   		
		            
					DataMap param = new DataMap();
					param.put("periodo", entidadeNova.getPeriodo());
					param.put("disciplina", entidadeNova.getDisciplina());
					param.put("turma", entidadeNova.getTurma());
					param.put("num_func", entidadeNova.getNum_func());
					param.put("ano", entidadeNova.getAno());
					
		            if (operacao.equals(OperacaoDAO.ALTERACAO)) {
		                // Excluding the current key keeps an update of an existing assignment from
		                // counting itself as a duplicate.
		                sql += "AND CHAVE <> :chave ";
						param.put("chave", entidadeNova.getChave());
		            }
		            
		            if (getRepositorio().existeRegistroSql(sql, param)) {
		                throw new LyceumException(" Docente já cadastrado para essa turma/disciplina.");
		            }
		         }
			}
    }
    
    
	/**
	 * Verifica se LY_OPCOES_FOLHA.CARGA_HOR_LIVRE = 'S'
	 * 
	 * @return true caso o campo seja nulo ou 'S', false caso contrario.
	 */
	@Override
	public boolean verificarSecargaHorariaEhLivre() {
        
		// Reads the single options row with CHAVE = 1.
		String sql = " SELECT CARGA_HOR_LIVRE FROM LY_OPCOES_FOLHA WHERE CHAVE = 1 ";
		
        Object campo = getRepositorio().buscaPrimeiroCampoSql(sql);
        // A missing row or a null column counts as free workload, so the stricter date and
        // procedure checks apply by default.
        if (campo == null) {
            return true;
        }
        
        String chLivre = campo.toString();
        // The comparison ignores case, so 's' also counts as free workload. 'N' or any other value
        // returns false.
        if ("S".equalsIgnoreCase(chLivre)) {
        	return true;
        }
      
        return false;
    }  
              
    
	/**
	 * Lista os docentes pelo código da turma, disciplina, ano e periodo.
	 */
	@Override
	public List<Ly_turma_docente> listarTurmaDocentes(String turma, String disciplina, Short ano, Byte periodo) {
		// The inner join drops assignments whose NUM_FUNC has no LY_DOCENTE row. The left join
		// keeps rows with no matching usuario, leaving NOMEUSUARIO null. WHERE 1=1 lets each
		// filter below be appended with AND.
		String sql = "SELECT T.*,  D.NOME_COMPL, D.CATEGORIA,  S.NOMEUSUARIO FROM LY_TURMA_DOCENTE T " 
					+" inner join LY_DOCENTE D on  D.NUM_FUNC = T.NUM_FUNC "
					+" left outer join usuario  S on S.usuario = T.usuario WHERE 1=1 ";
		
		DataMap params = new DataMap();
		
		// Each null or empty filter is skipped, so a call with all four empty lists every
		// assignment.
		if (!Validacoes.ehNullOuVazio(turma)){
			sql += "AND T.TURMA = :turma ";
			params.put("turma", turma);
		}
		if (!Validacoes.ehNullOuVazio(disciplina)){
			sql += "AND T.DISCIPLINA = :disciplina ";
			params.put("disciplina", disciplina);
		}
		if (!Validacoes.ehNullOuVazio(ano)){
			sql += "AND T.ANO = :ano ";
			params.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)){
			sql += "AND T.PERIODO = :periodo ";
			params.put("periodo", periodo);
		}
		
		sql	+= " ORDER BY D.NOME_COMPL ";
		// Rows are mapped into Ly_turma_docente and ordered by the docente's full name.
		return getRepositorio().buscarSQLDTO(sql, params, Ly_turma_docente.class);
	} 
	
}
