/*
 * Spring service for Ly_docente_docs that adds no checks of its own on write and lists document
 * rows, optionally limited to one teacher.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoDocenteDocsDAOBase;
import techne.lyceum.nucleo.tabela.Ly_docente_docs;

/**
 * Serviço de Docente_docs - Docentes
 * 
 */
@Service ("servicoDocenteDocsDAO")
public class ServicoDocenteDocsDAOImpl extends ServicoDocenteDocsDAOBase implements ServicoDocenteDocsDAO
{
	@Override 
	protected void validarOperacao(Ly_docente_docs entidadeVelha, Ly_docente_docs entidadeNova, OperacaoDAO operacao)
	{
		
	}
	
	@Override
	public List<Ly_docente_docs> listar(String docente){
		// The constant 1=1 condition lets the optional filter be appended with a leading "and"
		// whether or not it is used.
		String sql =  "select * from Ly_docente_docs where 1=1 ";
		
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(docente)){
			sql += "and NUM_FUNC = :docente " ;
			param.put("docente", docente);
		}
		
		// If docente is null or empty, every row of the table is returned, mapped to
		// Ly_docente_docs.
		return getRepositorio().buscarSQLDTO(sql, param, Ly_docente_docs.class);
	}
}
