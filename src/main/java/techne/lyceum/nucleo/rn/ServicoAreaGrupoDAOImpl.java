/*
 * Stores Ly_area_grupo rows through the inherited base DAO and adds listar, which builds native
 * SQL. It picks one FROM clause by which of area, docente and grupo are filled, then adds one AND
 * filter with a named parameter for each filled argument. The result is read through buscarSQLDTO
 * as Ly_area_grupo objects.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAreaGrupoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_area_grupo;
import techne.lyceum.util.Validacoes;

@Service("ServicoAreaGrupoDAO")
public class ServicoAreaGrupoDAOImpl

extends ServicoAreaGrupoDAOBase implements ServicoAreaGrupoDAO{

	/**
	 * The hook body is empty, so no operation gets an extra rule here.
	 */
	@Override
	protected void validarOperacao( Ly_area_grupo entidadeVelha, Ly_area_grupo entidadeNova, OperacaoDAO operacao ){
	}

	/**
	 * Here docente is the flag that changes the text. When it is filled, LY_AREA_DOCENTE is joined
	 * on AREA_CONCENTRACAO and AD.DOCENTE joins the select list, which the later AND AD.DOCENTE
	 * filter needs. area and grupo only pick between identical texts, and the eight blocks cover
	 * each combination once, so exactly one FROM is appended.
	 */
	@Override
	public List<Ly_area_grupo> listar(String area, String grupo, String docente, String curso, String turno,
			String curriculo) {
		// No FROM yet; the docente branches open with a comma so they can extend this select list.
		String sql = new String(" SELECT AG.CURSO, C.NOME, AG.TURNO, AG.CURRICULO, AG.AREA_CONCENTRACAO, AG.GRUPO_DISC ");

		if ( !Validacoes.ehNullOuVazio( area ) &&  Validacoes.ehNullOuVazio( docente ) &&  Validacoes.ehNullOuVazio( grupo )) {		
			sql = sql + new String(" FROM LY_AREA_GRUPO AG INNER JOIN LY_CURSO C ON C.CURSO = AG.CURSO WHERE 1=1 ");
		}
		
		if ( Validacoes.ehNullOuVazio( area ) &&  !Validacoes.ehNullOuVazio( docente ) &&  Validacoes.ehNullOuVazio( grupo ) ) {
			sql = sql + new String(" ,AD.DOCENTE FROM LY_AREA_GRUPO AG INNER JOIN LY_CURSO C ON C.CURSO = AG.CURSO INNER JOIN LY_AREA_DOCENTE AD ON AD.AREA_CONCENTRACAO = AG.AREA_CONCENTRACAO WHERE 1=1 "); 
				     
		}	
		
		if(  Validacoes.ehNullOuVazio( area )&&  Validacoes.ehNullOuVazio( docente )&&  !Validacoes.ehNullOuVazio( grupo ) ) {
			sql = sql + new String(" FROM LY_AREA_GRUPO AG INNER JOIN LY_CURSO C ON C.CURSO = AG.CURSO WHERE 1=1 ");
		}
		
		if(  !Validacoes.ehNullOuVazio( area )&&  !Validacoes.ehNullOuVazio( docente )&&  Validacoes.ehNullOuVazio( grupo )  ) {
			sql = sql + new String(" ,AD.DOCENTE FROM LY_AREA_GRUPO AG INNER JOIN LY_CURSO C ON C.CURSO = AG.CURSO INNER JOIN LY_AREA_DOCENTE AD ON AD.AREA_CONCENTRACAO = AG.AREA_CONCENTRACAO WHERE 1=1 "); 				     
		}
		
		if(  !Validacoes.ehNullOuVazio( area )&&  Validacoes.ehNullOuVazio( docente )&&  !Validacoes.ehNullOuVazio( grupo ) ) {
			sql = sql + new String(" FROM LY_AREA_GRUPO AG INNER JOIN LY_CURSO C ON C.CURSO = AG.CURSO WHERE 1=1 ");
		}
		
		if(  Validacoes.ehNullOuVazio( area )&&  !Validacoes.ehNullOuVazio( docente )&&  !Validacoes.ehNullOuVazio( grupo ) ) {
			sql = sql + new String(" , AD.DOCENTE FROM LY_AREA_GRUPO AG INNER JOIN LY_CURSO C ON C.CURSO = AG.CURSO INNER JOIN LY_AREA_DOCENTE AD ON AD.AREA_CONCENTRACAO = AG.AREA_CONCENTRACAO WHERE 1=1 ");
		}
		
		if(  !Validacoes.ehNullOuVazio( area )&&  !Validacoes.ehNullOuVazio( docente )&&  !Validacoes.ehNullOuVazio( grupo ) ) {
			sql = sql + new String(" , AD.DOCENTE FROM LY_AREA_GRUPO AG INNER JOIN LY_CURSO C ON C.CURSO = AG.CURSO  INNER JOIN LY_AREA_DOCENTE AD ON AD.AREA_CONCENTRACAO = AG.AREA_CONCENTRACAO WHERE 1=1 ");
		}
		
		if(  Validacoes.ehNullOuVazio( area )&&  Validacoes.ehNullOuVazio( docente )&&  Validacoes.ehNullOuVazio( grupo )  ) {
			// Nothing filled: only curso, turno or curriculo can narrow the rows. If all are
			// blank, every LY_AREA_GRUPO row with a matching LY_CURSO row is returned.
			sql = sql + new String(" FROM LY_AREA_GRUPO AG INNER JOIN LY_CURSO C ON C.CURSO = AG.CURSO WHERE 1=1 ");
			
		}					
		
		// Each FROM ends in WHERE 1=1, so every filter can start with AND. For example, only curso
		// "ENG" gives the plain course join plus AND AG.CURSO = :curso with one parameter.
		DataMap params = new DataMap();	

			if( ! Validacoes.ehNullOuVazio( area  ) ) {
				sql = sql + "AND AG.AREA_CONCENTRACAO = :area ";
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
				sql = sql + " AND AG.CURSO = :curso ";
				params.put( "curso", curso  );				
			} 
			if( ! Validacoes.ehNullOuVazio( turno  ) ) {
				sql = sql + " AND AG.TURNO = :turno ";
				params.put( "turno", turno  );				
			} 
			if( ! Validacoes.ehNullOuVazio( curriculo  ) ) {
				sql = sql + " AND AG.CURRICULO = :curriculo ";
				params.put( "curriculo", curriculo  );				
			} 
			
			
					

		return getRepositorio().buscarSQLDTO( sql, params,  Ly_area_grupo.class );
			
		
	}	
		
}
