/*
 * Stores Ly_area_docente rows through the inherited base DAO, and adds a date-order rule in the
 * validarOperacao hook and a listar that builds native SQL. listar appends one FROM clause, chosen
 * by which of area, docente and grupo are filled. It then appends one AND filter with a named
 * parameter for each filled argument, and maps the rows through buscarSQLDTO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoAreaDocenteDAOBase;
import techne.lyceum.nucleo.tabela.Ly_area_docente;
import techne.lyceum.util.Validacoes;

@Service("ServicoAreaDocenteDAO")
public class ServicoAreaDocenteDAOImpl

extends ServicoAreaDocenteDAOBase implements ServicoAreaDocenteDAO {

	/**
	 * Only inserts and updates with both dates filled are checked. Equal dates pass, and a dt_ini
	 * that compares greater than dt_fim throws LyceumException with the localized message. The &&
	 * chain stops at a blank date, so compareTo never sees one.
	 */
	@Override
	protected void validarOperacao( Ly_area_docente entidadeVelha, Ly_area_docente entidadeNova, OperacaoDAO operacao ) {
		if ( (operacao.equals( OperacaoDAO.ALTERACAO ) ||  operacao.equals( OperacaoDAO.INSERCAO )) &&
			  !Validacoes.ehNullOuVazio( entidadeNova.getDt_ini() ) &&
			  !Validacoes.ehNullOuVazio( entidadeNova.getDt_fim() ) &&
			  entidadeNova.getDt_ini().compareTo( entidadeNova.getDt_fim() ) > 0) {
		throw new LyceumException( MensagemLyceum.get( "ServicoAreaDocenteDAO.validarOperacao.data.fim.deve.ser.maior.que.inicio" ) );
		}		
	}

	/**
	 * area, docente and grupo give eight combinations, and each if block below matches exactly one
	 * of them. Only grupo changes the text: when it is filled, LY_AREA_GRUPO is joined on
	 * AREA_CONCENTRACAO and AG.GRUPO_DISC joins the select list. Otherwise the plain three-table
	 * join is used.
	 */
	@Override
	public List<Ly_area_docente> listar(String area, String grupo, String docente, String curso, String turno, String curriculo) {
	
	// No FROM yet; the grupo branches open with a comma so they can extend this select list.
	String sql = new String(" SELECT AD.CURSO, C.NOME, AD.TURNO, AD.CURRICULO, AD.AREA_CONCENTRACAO, AD.DOCENTE, DOC.NOME_COMPL, AD.DT_INI, AD.DT_FIM ");
	
	if ( !Validacoes.ehNullOuVazio( area ) &&  Validacoes.ehNullOuVazio( docente ) &&  Validacoes.ehNullOuVazio( grupo )) {		
		sql = sql + new String(" FROM LY_AREA_DOCENTE AD INNER JOIN LY_CURSO C ON C.CURSO = AD.CURSO "
									   + "INNER JOIN  LY_DOCENTE DOC ON DOC.NUM_FUNC = AD.DOCENTE WHERE 1=1 ");
	}
	
	if ( Validacoes.ehNullOuVazio( area ) &&  !Validacoes.ehNullOuVazio( docente ) &&  Validacoes.ehNullOuVazio( grupo ) ) {
		sql = sql + new String(" FROM LY_AREA_DOCENTE AD INNER JOIN LY_CURSO C ON C.CURSO = AD.CURSO "
									   + "INNER JOIN  LY_DOCENTE DOC "
									   + " ON DOC.NUM_FUNC = AD.DOCENTE WHERE 1=1 "); 
			     
	}
	
	if(  Validacoes.ehNullOuVazio( area )&&  Validacoes.ehNullOuVazio( docente )&&  !Validacoes.ehNullOuVazio( grupo ) ) {
		// The later AND AG.GRUPO_DISC filter needs this AG join, which is why every grupo branch
		// includes it.
		sql = sql + new String(" ,AG.GRUPO_DISC FROM LY_AREA_DOCENTE AD INNER JOIN LY_CURSO C ON C.CURSO = AD.CURSO "
									                 + "INNER JOIN  LY_DOCENTE DOC "
									                 + " ON DOC.NUM_FUNC = AD.DOCENTE "
									                 + "INNER JOIN LY_AREA_GRUPO AG "
									                 + "ON AG.AREA_CONCENTRACAO = AD.AREA_CONCENTRACAO WHERE 1=1 ");
	}
	
	if(  !Validacoes.ehNullOuVazio( area )&&  !Validacoes.ehNullOuVazio( docente )&&  Validacoes.ehNullOuVazio( grupo )  ) {
		sql = sql + new String(" FROM LY_AREA_DOCENTE AD INNER JOIN LY_CURSO C ON C.CURSO = AD.CURSO "
									             + " INNER JOIN  LY_DOCENTE DOC"
									           	 + " ON DOC.NUM_FUNC = AD.DOCENTE WHERE 1=1 "); 
			     
	}
	
	if(  !Validacoes.ehNullOuVazio( area )&&  Validacoes.ehNullOuVazio( docente )&&  !Validacoes.ehNullOuVazio( grupo ) ) {
		sql = sql + new String(" ,AG.GRUPO_DISC FROM LY_AREA_DOCENTE AD INNER JOIN LY_CURSO C ON C.CURSO = AD.CURSO "
				               + " INNER JOIN  LY_DOCENTE DOC"
				               + " ON DOC.NUM_FUNC = AD.DOCENTE "
				               + "INNER JOIN LY_AREA_GRUPO AG "
				               + " ON AG.AREA_CONCENTRACAO = AD.AREA_CONCENTRACAO WHERE 1=1 ");
	}
	
	if(  Validacoes.ehNullOuVazio( area )&&  !Validacoes.ehNullOuVazio( docente )&&  !Validacoes.ehNullOuVazio( grupo ) ) {
		sql = sql + new String(" ,AG.GRUPO_DISC FROM LY_AREA_DOCENTE AD INNER JOIN LY_CURSO C ON C.CURSO = AD.CURSO "
				                 + "INNER JOIN  LY_DOCENTE DOC "
				                 + " ON DOC.NUM_FUNC = AD.DOCENTE "
				                 + "INNER JOIN LY_AREA_GRUPO AG "
				                 + "ON AG.AREA_CONCENTRACAO = AD.AREA_CONCENTRACAO WHERE 1=1 ");
	}
	
	
	if(  !Validacoes.ehNullOuVazio( area )&&  !Validacoes.ehNullOuVazio( docente )&&  !Validacoes.ehNullOuVazio( grupo ) ) {
		sql = sql + new String(" , AG.GRUPO_DISC FROM LY_AREA_DOCENTE AD INNER JOIN LY_CURSO C ON C.CURSO = AD.CURSO "
				                 + " INNER JOIN  LY_DOCENTE DOC"
				                 + " ON DOC.NUM_FUNC = AD.DOCENTE "
				                 + "INNER JOIN LY_AREA_GRUPO AG "
				                 + " ON AG.AREA_CONCENTRACAO = AD.AREA_CONCENTRACAO WHERE 1=1 ");
	}		
		
	// Nothing filled here, so only curso, turno or curriculo can still narrow the rows.
	if(  Validacoes.ehNullOuVazio( area )&&  Validacoes.ehNullOuVazio( docente )&&  Validacoes.ehNullOuVazio( grupo )  ) {
		sql = sql + new String(" FROM LY_AREA_DOCENTE AD INNER JOIN LY_CURSO C ON C.CURSO = AD.CURSO "
                + " INNER JOIN  LY_DOCENTE DOC"
                + " ON DOC.NUM_FUNC = AD.DOCENTE WHERE 1=1 ");
		
	}
	
	// Each FROM ends in WHERE 1=1 and a space, so every filter can start with AND. For example,
	// area "A1" and turno "N" append AND AD.AREA_CONCENTRACAO = :area  AND AD.TURNO = :turno and
	// put two entries in params; the values never enter the SQL text.
	DataMap params = new DataMap();	

	if( ! Validacoes.ehNullOuVazio( area  ) ) {
		sql = sql + "AND AD.AREA_CONCENTRACAO = :area ";
		params.put( "area", area );				
	} 		
	
	if( ! Validacoes.ehNullOuVazio( grupo  ) ) {
		sql = sql + "AND AG.GRUPO_DISC = :grupo ";
		params.put( "grupo", grupo  );				
	} 				
	if( ! Validacoes.ehNullOuVazio( docente  ) ) {
		sql = sql + "AND AD.DOCENTE = :docente ";
		params.put( "docente", docente  );				
	} 
	if( ! Validacoes.ehNullOuVazio( curso  ) ) {
		sql = sql + " AND AD.CURSO = :curso ";
		params.put( "curso", curso  );				
	} 
	if( ! Validacoes.ehNullOuVazio( turno  ) ) {
		sql = sql + " AND AD.TURNO = :turno ";
		params.put( "turno", turno  );				
	} 
	if( ! Validacoes.ehNullOuVazio( curriculo  ) ) {
		sql = sql + " AND AD.CURRICULO = :curriculo ";
		params.put( "curriculo", curriculo  );				
	} 
	
	
			

	// The rows come back as Ly_area_docente objects built by buscarSQLDTO from the SQL and the
	// named parameters.
	return getRepositorio().buscarSQLDTO( sql, params,  Ly_area_docente.class );
		
	}
}
