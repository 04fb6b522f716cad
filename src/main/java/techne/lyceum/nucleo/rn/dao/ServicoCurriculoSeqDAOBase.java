package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_curriculo_seq;

/**
 * Validation and optional procedure hooks for LY_CURRICULO_SEQ rows. Each row points at two
 * LY_CURRICULO keys: (curso, turno, curriculo) and (curso_seq, turno_seq, curriculo_seq). Both are
 * checked against LY_CURRICULO on insertion and alteration.
 */
public abstract class ServicoCurriculoSeqDAOBase extends ServicoDAO<Ly_curriculo_seq> {

	/**
	 * This table name is also the suffix of every procedure called below, e.g.
	 * a_APrI_LY_CURRICULO_SEQ.
	 */
	public String getTabela() {
		return "LY_CURRICULO_SEQ";
	}
	
	/**
	 * Column metadata for LY_CURRICULO_SEQ. The sizes here match the limits in
	 * validarTamanhoCampos: 20 for the six key columns, 1 for MANTEM_GRADE_ANT and 2000 for
	 * FL_FIELD_01 to FL_FIELD_10. The order is the one the procedure calls use for positions 2 to
	 * 18. Keep all three in step when a column is added or resized.
	 */
	public List<DataMap> getDefinicaoColunas() {
	
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap curso  = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", new Integer(20));
		listaColunas.add(curso);
		
		DataMap turno  = new DataMap();
		turno.put("nomeColuna", "TURNO");
		turno.put("tipoColuna", "T_CODIGO");
		turno.put("tamanhoColuna", new Integer(20));
		listaColunas.add(turno);
		
		DataMap curriculo  = new DataMap();
		curriculo.put("nomeColuna", "CURRICULO");
		curriculo.put("tipoColuna", "T_CODIGO");
		curriculo.put("tamanhoColuna", new Integer(20));
		listaColunas.add(curriculo);
		
		DataMap curso_seq  = new DataMap();
		curso_seq.put("nomeColuna", "CURSO_SEQ");
		curso_seq.put("tipoColuna", "T_CODIGO");
		curso_seq.put("tamanhoColuna", new Integer(20));
		listaColunas.add(curso_seq);
		
		DataMap turno_seq  = new DataMap();
		turno_seq.put("nomeColuna", "TURNO_SEQ");
		turno_seq.put("tipoColuna", "T_CODIGO");
		turno_seq.put("tamanhoColuna", new Integer(20));
		listaColunas.add(turno_seq);
		
		DataMap curriculo_seq  = new DataMap();
		curriculo_seq.put("nomeColuna", "CURRICULO_SEQ");
		curriculo_seq.put("tipoColuna", "T_CODIGO");
		curriculo_seq.put("tamanhoColuna", new Integer(20));
		listaColunas.add(curriculo_seq);
		
		DataMap mantem_grade_ant  = new DataMap();
		mantem_grade_ant.put("nomeColuna", "MANTEM_GRADE_ANT");
		mantem_grade_ant.put("tipoColuna", "T_SIMNAO");
		// MANTEM_GRADE_ANT holds a single character. It is the only column registered as CHAR
		// rather than VARCHAR in the procedure calls.
		mantem_grade_ant.put("tamanhoColuna", new Integer(1));
		listaColunas.add(mantem_grade_ant);
		
		DataMap fl_field_01  = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", new Integer(2000));
		listaColunas.add(fl_field_01);
		
		DataMap fl_field_02  = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", new Integer(2000));
		listaColunas.add(fl_field_02);
		
		DataMap fl_field_03  = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", new Integer(2000));
		listaColunas.add(fl_field_03);
		
		DataMap fl_field_04  = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", new Integer(2000));
		listaColunas.add(fl_field_04);
		
		DataMap fl_field_05  = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", new Integer(2000));
		listaColunas.add(fl_field_05);
		
		DataMap fl_field_06  = new DataMap();
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", new Integer(2000));
		listaColunas.add(fl_field_06);
		
		DataMap fl_field_07  = new DataMap();
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", new Integer(2000));
		listaColunas.add(fl_field_07);
		
		DataMap fl_field_08  = new DataMap();
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", new Integer(2000));
		listaColunas.add(fl_field_08);
		
		DataMap fl_field_09  = new DataMap();
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", new Integer(2000));
		listaColunas.add(fl_field_09);
		
		DataMap fl_field_10  = new DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", new Integer(2000));
		listaColunas.add(fl_field_10);
		
		return listaColunas;
	}
	
		/**
		 * Resolves a message key. When MensagemLyceum.get returns the key itself, the key is
		 * treated as having no text and the built-in Portuguese message is used; otherwise the
		 * looked-up text is returned. chave must not be null, since chave.equals is called on it.
		 */
		public String getErrorMessage(String chave) {

			// lyceum.ly_curriculo_seq.cadastro.campo.curso.nao.informado
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.campo.curso.nao.informado") ){
				// A lookup that echoes the key back counts as missing text, so the fallback below
				// is used.
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Campo curso não informado.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.curso.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.curso.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo curso não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.campo.turno.nao.informado
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.campo.turno.nao.informado") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Campo turno não informado.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.turno.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.turno.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo turno não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.campo.curriculo.nao.informado
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.campo.curriculo.nao.informado") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Campo curriculo não informado.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.curriculo.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.curriculo.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo curriculo não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.campo.curso_seq.nao.informado
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.campo.curso_seq.nao.informado") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Campo curso_seq não informado.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.curso_seq.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.curso_seq.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo curso_seq não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.campo.turno_seq.nao.informado
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.campo.turno_seq.nao.informado") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Campo turno_seq não informado.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.turno_seq.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.turno_seq.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo turno_seq não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.campo.curriculo_seq.nao.informado
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.campo.curriculo_seq.nao.informado") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Campo curriculo_seq não informado.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.curriculo_seq.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.curriculo_seq.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo curriculo_seq não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.campo.mantem_grade_ant.nao.informado
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.campo.mantem_grade_ant.nao.informado") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Campo mantem_grade_ant não informado.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.mantem_grade_ant.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.mantem_grade_ant.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo mantem_grade_ant não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_01.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_01.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo fl_field_01 não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_02.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_02.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo fl_field_02 não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_03.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_03.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo fl_field_03 não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_04.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_04.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo fl_field_04 não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_05.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_05.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo fl_field_05 não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_06.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_06.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo fl_field_06 não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_07.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_07.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo fl_field_07 não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_08.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_08.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo fl_field_08 não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_09.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_09.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo fl_field_09 não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_10.nao.permitido
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_10.nao.permitido") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Tamanho do campo fl_field_10 não permitido.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.curriculoseq.nao.cadastrado
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.curriculoseq.nao.cadastrado") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "CurriculoSeq não cadastrado.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.curriculoseq.ja.cadastrado
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.curriculoseq.ja.cadastrado") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "CurriculoSeq já cadastrado.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.curriculoseq
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.curriculoseq") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Inserção não permitida: não existe Curriculo associado a CurriculoSeq.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.curriculoseq
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.curriculoseq") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Alteração não permitida: não existe Curriculo associado a CurriculoSeq.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.curriculoseq
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.insercao.nao.permitida.nao.existe.curriculo.associado.a.curriculoseq") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Inserção não permitida: não existe Curriculo associado a CurriculoSeq.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
			// lyceum.ly_curriculo_seq.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.curriculoseq
			if (   chave.equals("lyceum.ly_curriculo_seq.cadastro.alteracao.nao.permitida.nao.existe.curriculo.associado.a.curriculoseq") ){
				if (chave.equals(MensagemLyceum.get(chave))){
						return "Alteração não permitida: não existe Curriculo associado a CurriculoSeq.";
				}else{
					return MensagemLyceum.get(chave);
				}
				
			}
			
		// A key not listed above is returned as is, including a key composed by the foreign key
		// checks for an operation other than insertion or alteration.
		return chave;
	}
	
	/**
	 * Realiza a validacao da instancia.
	 * 
	 * Verifica se todos os atributos obrigatórios foram preenchidos na
	 * instância.
	 * 
	 * @param entidade 
	 * 		Instância a ter seus atributos verificados para validacao.
	 * @param validaIdentity 
	 * 		Não é utilizado na validação desta tabela.
	 */
	protected void validarNull(Ly_curriculo_seq entidade, boolean validaIdentity) {

		//  curso
		// curso não informado.
		if ( Validacoes.ehNullOuVazio(entidade.getCurso())  ) {
		
			// Checks run in column order and stop at the first missing field, so a call reports
			// only one message. Both null and empty values fail. The FL_FIELD columns are optional
			// and are not checked here.
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.campo.curso.nao.informado"));
		}
		
		//  turno
		// turno não informado.
		if ( Validacoes.ehNullOuVazio(entidade.getTurno())  ) {
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.campo.turno.nao.informado"));
		}
		
		//  curriculo
		// curriculo não informado.
		if ( Validacoes.ehNullOuVazio(entidade.getCurriculo())  ) {
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.campo.curriculo.nao.informado"));
		}
		
		//  curso_seq
		// curso_seq não informado.
		if ( Validacoes.ehNullOuVazio(entidade.getCurso_seq())  ) {
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.campo.curso_seq.nao.informado"));
		}
		
		//  turno_seq
		// turno_seq não informado.
		if ( Validacoes.ehNullOuVazio(entidade.getTurno_seq())  ) {
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.campo.turno_seq.nao.informado"));
		}
		
		//  curriculo_seq
		// curriculo_seq não informado.
		if ( Validacoes.ehNullOuVazio(entidade.getCurriculo_seq())  ) {
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.campo.curriculo_seq.nao.informado"));
		}
		
		//  mantem_grade_ant
		// mantem_grade_ant não informado.
		if ( Validacoes.ehNullOuVazio(entidade.getMantem_grade_ant())  ) {
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.campo.mantem_grade_ant.nao.informado"));
		}
		
	}
	
	/**
	 * Verifica se o tamanho de cada campo da entidade não excede o maximo permitido.
	 * 
	 * @param entidade
	 *        Entidade a ser validada.
	 */
	protected void validarTamanhoCampos(Ly_curriculo_seq entidade) {

		//  curso
		// Tamanho do campo curso não permitido.
		if ( entidade.getCurso() != null && entidade.getCurso().length() > 20  ) {	
		
			// This is reached only for a non-null value longer than 20 characters, e.g. 21
			// characters fail and 20 pass. Null passes this check, and required columns are
			// covered by validarNull.
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		
		//  turno
		// Tamanho do campo turno não permitido.
		if ( entidade.getTurno() != null && entidade.getTurno().length() > 20  ) {	
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		
		//  curriculo
		// Tamanho do campo curriculo não permitido.
		if ( entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20  ) {	
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}
		
		//  curso_seq
		// Tamanho do campo curso_seq não permitido.
		if ( entidade.getCurso_seq() != null && entidade.getCurso_seq().length() > 20  ) {	
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.curso_seq.nao.permitido"));
		}
		
		//  turno_seq
		// Tamanho do campo turno_seq não permitido.
		if ( entidade.getTurno_seq() != null && entidade.getTurno_seq().length() > 20  ) {	
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.turno_seq.nao.permitido"));
		}
		
		//  curriculo_seq
		// Tamanho do campo curriculo_seq não permitido.
		if ( entidade.getCurriculo_seq() != null && entidade.getCurriculo_seq().length() > 20  ) {	
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.curriculo_seq.nao.permitido"));
		}
		
		//  mantem_grade_ant
		// Tamanho do campo mantem_grade_ant não permitido.
		if ( entidade.getMantem_grade_ant() != null && entidade.getMantem_grade_ant().length() > 1  ) {	
		
			// MANTEM_GRADE_ANT allows one character, so any value of two or more characters fails.
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.mantem_grade_ant.nao.permitido"));
		}
		
		//  fl_field_01
		// Tamanho do campo fl_field_01 não permitido.
		if ( entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000  ) {	
		
			// The FL_FIELD columns accept up to 2000 characters and may be null.
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		
		//  fl_field_02
		// Tamanho do campo fl_field_02 não permitido.
		if ( entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000  ) {	
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		
		//  fl_field_03
		// Tamanho do campo fl_field_03 não permitido.
		if ( entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000  ) {	
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		
		//  fl_field_04
		// Tamanho do campo fl_field_04 não permitido.
		if ( entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000  ) {	
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		
		//  fl_field_05
		// Tamanho do campo fl_field_05 não permitido.
		if ( entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000  ) {	
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		
		//  fl_field_06
		// Tamanho do campo fl_field_06 não permitido.
		if ( entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000  ) {	
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		
		//  fl_field_07
		// Tamanho do campo fl_field_07 não permitido.
		if ( entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000  ) {	
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		
		//  fl_field_08
		// Tamanho do campo fl_field_08 não permitido.
		if ( entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000  ) {	
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		
		//  fl_field_09
		// Tamanho do campo fl_field_09 não permitido.
		if ( entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000  ) {	
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		
		//  fl_field_10
		// Tamanho do campo fl_field_10 não permitido.
		if ( entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000  ) {	
		
			throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
		
	}
		
	/**
	 * Insertion checks only the new entity and removal only the old one. Alteration checks the new
	 * entity first and then the old one, so a problem in the new values is reported before one in
	 * the stored values. Any other operation value passes with no field checks.
	 */
	@Override
	protected void validarCampos(Ly_curriculo_seq entidadeVelha, Ly_curriculo_seq entidadeNova, OperacaoDAO operacao) {
		 
	
		if (operacao == OperacaoDAO.INSERCAO) {
			
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
				
				
		}else if (operacao == OperacaoDAO.REMOCAO){
			// Valida problemas de campos ao remover.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
				
			
		}else if (operacao == OperacaoDAO.ALTERACAO){
			// Valida problemas de campos na nova entidade.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
				
			// Valida problemas de campos na entidadeVelha.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);			
		
		}
	}
	
	/**
	 * Key checks depend on the operation. Removal and alteration require an existing key, and
	 * insertion requires the key to be absent.
	 */
	@Override
	protected void validarPrimaryKey(Ly_curriculo_seq entidadeVelha, Ly_curriculo_seq entidadeNova, OperacaoDAO operacao) {
	
		if (operacao == OperacaoDAO.REMOCAO){
			// For removal, a null primary key is reported as not registered, the same as a key
			// missing from the repository.
			if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_curriculo_seq.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.curriculoseq.nao.cadastrado"));
			}	
		}else if (operacao == OperacaoDAO.ALTERACAO) {
			// For alteration only the new key is checked, and it must already exist. A null new
			// key passes without a lookup.
			if((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_curriculo_seq.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.curriculoseq.nao.cadastrado"));
			}
		}else if (operacao == OperacaoDAO.INSERCAO) {
			// For insertion an existing key is rejected as already registered. A null key passes
			// without a lookup.
			if((entidadeNova.getPK() != null) && getRepositorio().existePK(entidadeNova.getPK(), Ly_curriculo_seq.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_seq.cadastro.curriculoseq.ja.cadastrado"));
			}
		}
		
	}
	
	/**
	 * Escreve a validação da Chave Fk_Ly_curri_curriculo_Ly_curri.
	 *
	 * 
	 * @param entidadeVelha entidade antiga da operação(UPDATE & DELETE)
	 * @param entidadeNova entidade nova da operação (UPDATE & INSERT)
	 * @param operacao operacao sendo executada.
	 *
	 */
	protected void validarForeignKeyFkLyCurriCurriculoLyCurri(Ly_curriculo_seq entidadeVelha, Ly_curriculo_seq entidadeNova, OperacaoDAO operacao) {
		
		// Verifica se a operação não é de remoção.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
		
			// Verifica se algum atributo para o where é null (Indica nulo para o BD).
			if ((entidadeNova.getCurriculo() == null) || (entidadeNova.getTurno() == null) || (entidadeNova.getCurso() == null)) {
				
				// A null in any of the three columns skips the lookup entirely. An empty string is
				// not null and is still looked up.
				return;
			}
			
			// Caso seja uma alteração.
			if (operacao == OperacaoDAO.ALTERACAO ) {
		
				// Se a alteração não envolve a chave não é necessário processar.
				if (entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())	&&
					entidadeNova.getTurno().equals(entidadeVelha.getTurno())			&&
					entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
					
					// On alteration the lookup runs only when at least one of the three columns
					// changed. The new values are non-null at this point, so a null old value
					// simply compares as a change.
					return;
				}
			}
			
			// SELECT DISTINCT 1 only tests whether a matching row exists. The values are bound as
			// named parameters rather than written into the SQL text.
			StringBuilder query = new StringBuilder(); 
			query.append(" SELECT DISTINCT 1 FROM LY_CURRICULO WHERE ");
			query.append(" LY_CURRICULO.CURRICULO = :curriculo ");
			query.append(" AND ");
			query.append(" LY_CURRICULO.TURNO = :turno ");
			query.append(" AND ");
			query.append(" LY_CURRICULO.CURSO = :curso ");
			
			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("turno", entidadeNova.getTurno());
			params.put("curso", entidadeNova.getCurso());
			
			
			// Verifica se existe o Curriculo referenciado.
			if (!getRepositorio().existeRegistroSql(query.toString(), params )) {
				
				// The key is composed from the operation name: operacao.toString().toLowerCase()
				// has to yield "insercao" or "alteracao" to match one of the messages in
				// getErrorMessage. Any other text makes getErrorMessage return the composed key
				// unchanged.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_curriculo_seq.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.nao.existe.curriculo.associado.a.curriculoseq").toString()));
		
			}
		}
		
	}
	
	/**
	 * Escreve a validação da Chave Fk_Ly_curri_Ly_curri_seq.
	 *
	 * 
	 * @param entidadeVelha entidade antiga da operação(UPDATE & DELETE)
	 * @param entidadeNova entidade nova da operação (UPDATE & INSERT)
	 * @param operacao operacao sendo executada.
	 *
	 */
	protected void validarForeignKeyFkLyCurriLyCurriSeq(Ly_curriculo_seq entidadeVelha, Ly_curriculo_seq entidadeNova, OperacaoDAO operacao) {
		
		// Verifica se a operação não é de remoção.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
		
			// Verifica se algum atributo para o where é null (Indica nulo para o BD).
			if ((entidadeNova.getCurso_seq() == null) || (entidadeNova.getTurno_seq() == null) || (entidadeNova.getCurriculo_seq() == null)) {
				
				// A null in any seq column skips the lookup entirely. An empty string is not null
				// and is still looked up.
				return;
			}
			
			// Caso seja uma alteração.
			if (operacao == OperacaoDAO.ALTERACAO ) {
		
				// Se a alteração não envolve a chave não é necessário processar.
				if (entidadeNova.getCurso_seq().equals(entidadeVelha.getCurso_seq())	&&
					entidadeNova.getTurno_seq().equals(entidadeVelha.getTurno_seq())			&&
					entidadeNova.getCurriculo_seq().equals(entidadeVelha.getCurriculo_seq())) {
					
					// On alteration the seq lookup runs only when at least one seq column changed.
					// A null old value compares as a change.
					return;
				}
			}
			
			// The seq triple is looked up in the same LY_CURRICULO table as the main triple.
			// curso_seq is matched against CURSO, turno_seq against TURNO and curriculo_seq
			// against CURRICULO. The order of the AND terms differs from the other check but does
			// not change the result.
			StringBuilder query = new StringBuilder(); 
			query.append(" SELECT DISTINCT 1 FROM LY_CURRICULO WHERE ");
			query.append(" LY_CURRICULO.CURSO = :curso_seq ");
			query.append(" AND ");
			query.append(" LY_CURRICULO.TURNO = :turno_seq ");
			query.append(" AND ");
			query.append(" LY_CURRICULO.CURRICULO = :curriculo_seq ");
			
			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("curso_seq", entidadeNova.getCurso_seq());
			params.put("turno_seq", entidadeNova.getTurno_seq());
			params.put("curriculo_seq", entidadeNova.getCurriculo_seq());
			
			
			// Verifica se existe o Curriculo referenciado.
			if (!getRepositorio().existeRegistroSql(query.toString(), params )) {
				
				// This is the same key the curriculo reference check uses, so the message does not
				// say which of the two LY_CURRICULO references is missing.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_curriculo_seq.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.nao.existe.curriculo.associado.a.curriculoseq").toString()));
		
			}
		}
		
	}
	
	/**
	 * Both LY_CURRICULO references are checked only on insertion and alteration; removal checks
	 * nothing here.
	 */
	@Override
	protected void validarForeignKey(Ly_curriculo_seq entidadeVelha, Ly_curriculo_seq entidadeNova, OperacaoDAO operacao) {
			
		// The main curriculo reference is checked first. The first failure throws, so the seq
		// reference is checked only when the main one passes.
		validarForeignKeyFkLyCurriCurriculoLyCurri(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCurriLyCurriSeq(entidadeVelha, entidadeNova, operacao);
		
		}
		
		
	
	/**
	 * Executa uma Stored Procedure de Pre Insercao
	 * 
	 * @param entidade
	 *            Entidade que contém os dados para serem utilizados na SP 
	 */
	protected String executePrI(Ly_curriculo_seq entidade) {

		// Verifica se a Stored Procedure não existe.
		if (!existeEP("a_APrI_LY_CURRICULO_SEQ")) {
			// A missing procedure returns null. That is the same result as a procedure that leaves
			// the error slot null, so the caller sees no error.
			return null;
		}
		// EP: a_APrI_LY_CURRICULO_SEQ

		Connection conn = getRepositorio().getConnection();

		// This value is replaced by the error slot on success. On a SQLException the method throws
		// before returning, so this empty string is never returned.
		String erro = "";

		// Prepara a chamada da stored procedure.
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CURRICULO_SEQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			
			// There are eighteen placeholders. Position 1 is the error slot and positions 2 to 18
			// are the 17 columns, in the order of getDefinicaoColunas. The count and order must
			// match the procedure's parameters. Every position is both set and registered as
			// output, and after execution every column of entidade is overwritten with what the
			// procedure returns, including a null it returns for a column.
			
			

			// set de atributos
			// erro de execução. Se o valor for diferente de NULL a transação deverá ser abortada.
			stmt.setString(1, null);
			
			// curso
			stmt.setString(2, entidade.getCurso());
			
			// turno
			stmt.setString(3, entidade.getTurno());
			
			// curriculo
			stmt.setString(4, entidade.getCurriculo());
			
			// curso_seq
			stmt.setString(5, entidade.getCurso_seq());
			
			// turno_seq
			stmt.setString(6, entidade.getTurno_seq());
			
			// curriculo_seq
			stmt.setString(7, entidade.getCurriculo_seq());
			
			// mantem_grade_ant
			stmt.setString(8, entidade.getMantem_grade_ant());
			
			// fl_field_01
			stmt.setString(9, entidade.getFl_field_01());
			
			// fl_field_02
			stmt.setString(10, entidade.getFl_field_02());
			
			// fl_field_03
			stmt.setString(11, entidade.getFl_field_03());
			
			// fl_field_04
			stmt.setString(12, entidade.getFl_field_04());
			
			// fl_field_05
			stmt.setString(13, entidade.getFl_field_05());
			
			// fl_field_06
			stmt.setString(14, entidade.getFl_field_06());
			
			// fl_field_07
			stmt.setString(15, entidade.getFl_field_07());
			
			// fl_field_08
			stmt.setString(16, entidade.getFl_field_08());
			
			// fl_field_09
			stmt.setString(17, entidade.getFl_field_09());
			
			// fl_field_10
			stmt.setString(18, entidade.getFl_field_10());

			

			// out
			// erro de execução. Se o valor for diferente de NULL a transação deverá ser abortada.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			// curso
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			
			// turno
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			
			// curriculo
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			
			// curso_seq
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			
			// turno_seq
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			
			// curriculo_seq
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			
			// mantem_grade_ant
			stmt.registerOutParameter(8, java.sql.Types.CHAR);
			
			// fl_field_01
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			
			// fl_field_02
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			
			// fl_field_03
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			
			// fl_field_04
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			
			// fl_field_05
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			
			// fl_field_06
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			
			// fl_field_07
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			
			// fl_field_08
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			
			// fl_field_09
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			
			// fl_field_10
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			

			// Executa a Stored Procedure.
			stmt.execute();

			// Obtém a mensagem de erro se houver. Se o valor for diferente de Nulo a transação deverá ser abortada.
			erro = stmt.getString(1);
			// Obtém a curso.
			entidade.setCurso(stmt.getString(2));
			
			// Obtém a turno.
			entidade.setTurno(stmt.getString(3));
			
			// Obtém a curriculo.
			entidade.setCurriculo(stmt.getString(4));
			
			// Obtém a curso_seq.
			entidade.setCurso_seq(stmt.getString(5));
			
			// Obtém a turno_seq.
			entidade.setTurno_seq(stmt.getString(6));
			
			// Obtém a curriculo_seq.
			entidade.setCurriculo_seq(stmt.getString(7));
			
			// Obtém a mantem_grade_ant.
			entidade.setMantem_grade_ant(stmt.getString(8));
			
			// Obtém a fl_field_01.
			entidade.setFl_field_01(stmt.getString(9));
			
			// Obtém a fl_field_02.
			entidade.setFl_field_02(stmt.getString(10));
			
			// Obtém a fl_field_03.
			entidade.setFl_field_03(stmt.getString(11));
			
			// Obtém a fl_field_04.
			entidade.setFl_field_04(stmt.getString(12));
			
			// Obtém a fl_field_05.
			entidade.setFl_field_05(stmt.getString(13));
			
			// Obtém a fl_field_06.
			entidade.setFl_field_06(stmt.getString(14));
			
			// Obtém a fl_field_07.
			entidade.setFl_field_07(stmt.getString(15));
			
			// Obtém a fl_field_08.
			entidade.setFl_field_08(stmt.getString(16));
			
			// Obtém a fl_field_09.
			entidade.setFl_field_09(stmt.getString(17));
			
			// Obtém a fl_field_10.
			entidade.setFl_field_10(stmt.getString(18));
			

		} catch (SQLException e) {

			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}

		}

		// Null means the procedure reported no error. Any other value is the error text, and per
		// the comments above the transaction is then to be aborted.
		return erro;

	}

	/**
	 * Executa uma Stored Procedure de Pos Insercao
	 * 
	 * @param entidade
	 *            Entidade que contém os dados para serem utilizados na SP 
	 */
	protected String executePoI(Ly_curriculo_seq entidade) {
		// Verifica se a Stored Procedure não existe.
		if (!existeEP("a_APoI_LY_CURRICULO_SEQ")) {
			// A missing procedure returns null, which reads as no error.
			return null;
		}
	
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// Prepara a chamada da stored procedure.
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CURRICULO_SEQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			
			// This call uses the same 18-position layout as the pre-insertion call, but only the
			// error slot is registered as output. Values the procedure returns in positions 2 to
			// 18 are not read, and entidade is left as passed in.
			
			

			// set de atributos
			// erro de execução. Se o valor for diferente de NULL a transação deverá ser abortada.
			stmt.setString(1, null);
			
			// curso
			stmt.setString(2, entidade.getCurso());
			
			// turno
			stmt.setString(3, entidade.getTurno());
			
			// curriculo
			stmt.setString(4, entidade.getCurriculo());
			
			// curso_seq
			stmt.setString(5, entidade.getCurso_seq());
			
			// turno_seq
			stmt.setString(6, entidade.getTurno_seq());
			
			// curriculo_seq
			stmt.setString(7, entidade.getCurriculo_seq());
			
			// mantem_grade_ant
			stmt.setString(8, entidade.getMantem_grade_ant());
			
			// fl_field_01
			stmt.setString(9, entidade.getFl_field_01());
			
			// fl_field_02
			stmt.setString(10, entidade.getFl_field_02());
			
			// fl_field_03
			stmt.setString(11, entidade.getFl_field_03());
			
			// fl_field_04
			stmt.setString(12, entidade.getFl_field_04());
			
			// fl_field_05
			stmt.setString(13, entidade.getFl_field_05());
			
			// fl_field_06
			stmt.setString(14, entidade.getFl_field_06());
			
			// fl_field_07
			stmt.setString(15, entidade.getFl_field_07());
			
			// fl_field_08
			stmt.setString(16, entidade.getFl_field_08());
			
			// fl_field_09
			stmt.setString(17, entidade.getFl_field_09());
			
			// fl_field_10
			stmt.setString(18, entidade.getFl_field_10());

			

			// out
			// erro de execução. Se o valor for diferente de NULL a transação deverá ser abortada.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			

			// Executa a Stored Procedure.
			stmt.execute();

			// Obtém a mensagem de erro se houver. Se o valor for diferente de Nulo a transação deverá ser abortada.
			erro = stmt.getString(1);
			
		} catch (SQLException e) {

			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// Null means no error was reported; any other value is the error text.
		return erro;
	}	
	
	/**
	 * Executa uma Stored Procedure de Pre Altercao
	 * 
	 * @param entidadeNova
	 *            Dados da entidade após a alteração
	 * 			ser executada com sucesso
	 * @param entidadeVelha
	 *            Dados da entidade anterior a ser alterada
	 */
	protected String executePrU(Ly_curriculo_seq entidadeNova, Ly_curriculo_seq entidadeVelha) {


		// Verifica se a Stored Procedure não existe.
		if (!existeEP("a_APrU_LY_CURRICULO_SEQ")) {
			// A missing procedure returns null, which reads as no error, and entidadeNova is left
			// unchanged.
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// Prepara a chamada da stored procedure.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CURRICULO_SEQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			// There are 35 placeholders: 1 is the error slot, 2 to 18 carry the old row and 19 to
			// 35 carry the new row. A column at position p in the old block sits at p + 17 in the
			// new block, e.g. curso at 2 and 19, fl_field_10 at 18 and 35. Only the new block is
			// registered as output and copied back into entidadeNova; the old block is input only.
			// Both entities must be non-null, since every getter is called on them.

			// set de atributos
			// erro de execução. Se o valor for diferente de NULL a transação deverá ser abortada.
			stmt.setString(1, null);
			
			// curso
			stmt.setString(2, entidadeVelha.getCurso());
			
			// turno
			stmt.setString(3, entidadeVelha.getTurno());
			
			// curriculo
			stmt.setString(4, entidadeVelha.getCurriculo());
			
			// curso_seq
			stmt.setString(5, entidadeVelha.getCurso_seq());
			
			// turno_seq
			stmt.setString(6, entidadeVelha.getTurno_seq());
			
			// curriculo_seq
			stmt.setString(7, entidadeVelha.getCurriculo_seq());
			
			// mantem_grade_ant
			stmt.setString(8, entidadeVelha.getMantem_grade_ant());
			
			// fl_field_01
			stmt.setString(9, entidadeVelha.getFl_field_01());
			
			// fl_field_02
			stmt.setString(10, entidadeVelha.getFl_field_02());
			
			// fl_field_03
			stmt.setString(11, entidadeVelha.getFl_field_03());
			
			// fl_field_04
			stmt.setString(12, entidadeVelha.getFl_field_04());
			
			// fl_field_05
			stmt.setString(13, entidadeVelha.getFl_field_05());
			
			// fl_field_06
			stmt.setString(14, entidadeVelha.getFl_field_06());
			
			// fl_field_07
			stmt.setString(15, entidadeVelha.getFl_field_07());
			
			// fl_field_08
			stmt.setString(16, entidadeVelha.getFl_field_08());
			
			// fl_field_09
			stmt.setString(17, entidadeVelha.getFl_field_09());
			
			// fl_field_10
			stmt.setString(18, entidadeVelha.getFl_field_10());
			
			// curso
			stmt.setString(19, entidadeNova.getCurso());
			
			// turno
			stmt.setString(20, entidadeNova.getTurno());
			
			// curriculo
			stmt.setString(21, entidadeNova.getCurriculo());
			
			// curso_seq
			stmt.setString(22, entidadeNova.getCurso_seq());
			
			// turno_seq
			stmt.setString(23, entidadeNova.getTurno_seq());
			
			// curriculo_seq
			stmt.setString(24, entidadeNova.getCurriculo_seq());
			
			// mantem_grade_ant
			stmt.setString(25, entidadeNova.getMantem_grade_ant());
			
			// fl_field_01
			stmt.setString(26, entidadeNova.getFl_field_01());
			
			// fl_field_02
			stmt.setString(27, entidadeNova.getFl_field_02());
			
			// fl_field_03
			stmt.setString(28, entidadeNova.getFl_field_03());
			
			// fl_field_04
			stmt.setString(29, entidadeNova.getFl_field_04());
			
			// fl_field_05
			stmt.setString(30, entidadeNova.getFl_field_05());
			
			// fl_field_06
			stmt.setString(31, entidadeNova.getFl_field_06());
			
			// fl_field_07
			stmt.setString(32, entidadeNova.getFl_field_07());
			
			// fl_field_08
			stmt.setString(33, entidadeNova.getFl_field_08());
			
			// fl_field_09
			stmt.setString(34, entidadeNova.getFl_field_09());
			
			// fl_field_10
			stmt.setString(35, entidadeNova.getFl_field_10());

			

			// out
			// erro de execução. Se o valor for diferente de NULL a transação deverá ser abortada.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			// curso
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			
			// turno
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			
			// curriculo
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			
			// curso_seq
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			
			// turno_seq
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			
			// curriculo_seq
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			
			// mantem_grade_ant
			stmt.registerOutParameter(25, java.sql.Types.CHAR);
			
			// fl_field_01
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			
			// fl_field_02
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			
			// fl_field_03
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			
			// fl_field_04
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			
			// fl_field_05
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			
			// fl_field_06
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			
			// fl_field_07
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			
			// fl_field_08
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			
			// fl_field_09
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
			
			// fl_field_10
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			

			// Executa a Stored Procedure.
			stmt.execute();

			// Obtém a mensagem de erro se houver. Se o valor for diferente de Nulo a transação deverá ser abortada.
			erro = stmt.getString(1);
			// Obtém a curso.
			entidadeNova.setCurso(stmt.getString(19));
			
			// Obtém a turno.
			entidadeNova.setTurno(stmt.getString(20));
			
			// Obtém a curriculo.
			entidadeNova.setCurriculo(stmt.getString(21));
			
			// Obtém a curso_seq.
			entidadeNova.setCurso_seq(stmt.getString(22));
			
			// Obtém a turno_seq.
			entidadeNova.setTurno_seq(stmt.getString(23));
			
			// Obtém a curriculo_seq.
			entidadeNova.setCurriculo_seq(stmt.getString(24));
			
			// Obtém a mantem_grade_ant.
			entidadeNova.setMantem_grade_ant(stmt.getString(25));
			
			// Obtém a fl_field_01.
			entidadeNova.setFl_field_01(stmt.getString(26));
			
			// Obtém a fl_field_02.
			entidadeNova.setFl_field_02(stmt.getString(27));
			
			// Obtém a fl_field_03.
			entidadeNova.setFl_field_03(stmt.getString(28));
			
			// Obtém a fl_field_04.
			entidadeNova.setFl_field_04(stmt.getString(29));
			
			// Obtém a fl_field_05.
			entidadeNova.setFl_field_05(stmt.getString(30));
			
			// Obtém a fl_field_06.
			entidadeNova.setFl_field_06(stmt.getString(31));
			
			// Obtém a fl_field_07.
			entidadeNova.setFl_field_07(stmt.getString(32));
			
			// Obtém a fl_field_08.
			entidadeNova.setFl_field_08(stmt.getString(33));
			
			// Obtém a fl_field_09.
			entidadeNova.setFl_field_09(stmt.getString(34));
			
			// Obtém a fl_field_10.
			entidadeNova.setFl_field_10(stmt.getString(35));
			
		} catch (SQLException e) {

			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}

		}

		// Null means no error was reported; entidadeNova already holds the values the procedure
		// returned in positions 19 to 35.
		return erro;


	}
	
	/**
	 * Executa uma Stored Procedure de Pos Altercao
	 * 
	 * @param entidadeNova
	 * 			Dados da entidade após a alteração
	 * 			ser executada com sucesso
	 * @param entidadeVelha
	 * 			Dados da entidade anterior a ser alterada
	 */
	protected String executePoU(Ly_curriculo_seq entidadeNova, Ly_curriculo_seq entidadeVelha) {

		// Verifica se a Stored Procedure não existe.
		if (!existeEP("a_APoU_LY_CURRICULO_SEQ")) {
			// A missing procedure returns null, which reads as no error.
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// Prepara a chamada da stored procedure.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CURRICULO_SEQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			
			// This call uses the same 35-position layout as the pre-alteration call, but only the
			// error slot is read back, so neither entity is changed by it.

			// set de atributos
			// erro de execução. Se o valor for diferente de NULL a transação deverá ser abortada.
			stmt.setString(1, null);
			
			// curso
			stmt.setString(2, entidadeVelha.getCurso());
			
			// turno
			stmt.setString(3, entidadeVelha.getTurno());
			
			// curriculo
			stmt.setString(4, entidadeVelha.getCurriculo());
			
			// curso_seq
			stmt.setString(5, entidadeVelha.getCurso_seq());
			
			// turno_seq
			stmt.setString(6, entidadeVelha.getTurno_seq());
			
			// curriculo_seq
			stmt.setString(7, entidadeVelha.getCurriculo_seq());
			
			// mantem_grade_ant
			stmt.setString(8, entidadeVelha.getMantem_grade_ant());
			
			// fl_field_01
			stmt.setString(9, entidadeVelha.getFl_field_01());
			
			// fl_field_02
			stmt.setString(10, entidadeVelha.getFl_field_02());
			
			// fl_field_03
			stmt.setString(11, entidadeVelha.getFl_field_03());
			
			// fl_field_04
			stmt.setString(12, entidadeVelha.getFl_field_04());
			
			// fl_field_05
			stmt.setString(13, entidadeVelha.getFl_field_05());
			
			// fl_field_06
			stmt.setString(14, entidadeVelha.getFl_field_06());
			
			// fl_field_07
			stmt.setString(15, entidadeVelha.getFl_field_07());
			
			// fl_field_08
			stmt.setString(16, entidadeVelha.getFl_field_08());
			
			// fl_field_09
			stmt.setString(17, entidadeVelha.getFl_field_09());
			
			// fl_field_10
			stmt.setString(18, entidadeVelha.getFl_field_10());
			
			// curso
			stmt.setString(19, entidadeNova.getCurso());
			
			// turno
			stmt.setString(20, entidadeNova.getTurno());
			
			// curriculo
			stmt.setString(21, entidadeNova.getCurriculo());
			
			// curso_seq
			stmt.setString(22, entidadeNova.getCurso_seq());
			
			// turno_seq
			stmt.setString(23, entidadeNova.getTurno_seq());
			
			// curriculo_seq
			stmt.setString(24, entidadeNova.getCurriculo_seq());
			
			// mantem_grade_ant
			stmt.setString(25, entidadeNova.getMantem_grade_ant());
			
			// fl_field_01
			stmt.setString(26, entidadeNova.getFl_field_01());
			
			// fl_field_02
			stmt.setString(27, entidadeNova.getFl_field_02());
			
			// fl_field_03
			stmt.setString(28, entidadeNova.getFl_field_03());
			
			// fl_field_04
			stmt.setString(29, entidadeNova.getFl_field_04());
			
			// fl_field_05
			stmt.setString(30, entidadeNova.getFl_field_05());
			
			// fl_field_06
			stmt.setString(31, entidadeNova.getFl_field_06());
			
			// fl_field_07
			stmt.setString(32, entidadeNova.getFl_field_07());
			
			// fl_field_08
			stmt.setString(33, entidadeNova.getFl_field_08());
			
			// fl_field_09
			stmt.setString(34, entidadeNova.getFl_field_09());
			
			// fl_field_10
			stmt.setString(35, entidadeNova.getFl_field_10());

			

			// out
			// erro de execução. Se o valor for diferente de NULL a transação deverá ser abortada.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			

			// Executa a Stored Procedure.
			stmt.execute();

			// Obtém a mensagem de erro se houver. Se o valor for diferente de Nulo a transação deverá ser abortada.
			erro = stmt.getString(1);
			
		} catch (SQLException e) {

			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}

		}

		// Null means no error was reported; any other value is the error text.
		return erro;

	}
			
	/**
	 * Executa uma Stored Procedure de Pre Remocao
	 * 
	 * @param entidade
	 *            Dados da entidade a ser removida se a
	 *            remoção ser executada com sucesso.
	 */
	protected String executePrD(Ly_curriculo_seq entidade) {

		// Verifica se a Stored Procedure não existe.
		if (!existeEP("a_APrD_LY_CURRICULO_SEQ")) {
			// A missing procedure returns null, which reads as no error, and entidade is left
			// unchanged.
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// Prepara a chamada da stored procedure.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CURRICULO_SEQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			// This call uses the same 18-position layout as the pre-insertion call. All 17 columns
			// are registered as output and copied back into entidade, so the procedure can rewrite
			// the entity's values.

			// set de atributos
			// erro de execução. Se o valor for diferente de NULL a transação deverá ser abortada.
			stmt.setString(1, null);
			
			// curso
			stmt.setString(2, entidade.getCurso());
			
			// turno
			stmt.setString(3, entidade.getTurno());
			
			// curriculo
			stmt.setString(4, entidade.getCurriculo());
			
			// curso_seq
			stmt.setString(5, entidade.getCurso_seq());
			
			// turno_seq
			stmt.setString(6, entidade.getTurno_seq());
			
			// curriculo_seq
			stmt.setString(7, entidade.getCurriculo_seq());
			
			// mantem_grade_ant
			stmt.setString(8, entidade.getMantem_grade_ant());
			
			// fl_field_01
			stmt.setString(9, entidade.getFl_field_01());
			
			// fl_field_02
			stmt.setString(10, entidade.getFl_field_02());
			
			// fl_field_03
			stmt.setString(11, entidade.getFl_field_03());
			
			// fl_field_04
			stmt.setString(12, entidade.getFl_field_04());
			
			// fl_field_05
			stmt.setString(13, entidade.getFl_field_05());
			
			// fl_field_06
			stmt.setString(14, entidade.getFl_field_06());
			
			// fl_field_07
			stmt.setString(15, entidade.getFl_field_07());
			
			// fl_field_08
			stmt.setString(16, entidade.getFl_field_08());
			
			// fl_field_09
			stmt.setString(17, entidade.getFl_field_09());
			
			// fl_field_10
			stmt.setString(18, entidade.getFl_field_10());

			

			// out
			// erro de execução. Se o valor for diferente de NULL a transação deverá ser abortada.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			// curso
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			
			// turno
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			
			// curriculo
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			
			// curso_seq
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			
			// turno_seq
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			
			// curriculo_seq
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			
			// mantem_grade_ant
			stmt.registerOutParameter(8, java.sql.Types.CHAR);
			
			// fl_field_01
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			
			// fl_field_02
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			
			// fl_field_03
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			
			// fl_field_04
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			
			// fl_field_05
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			
			// fl_field_06
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			
			// fl_field_07
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			
			// fl_field_08
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			
			// fl_field_09
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			
			// fl_field_10
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			

			// Executa a Stored Procedure.
			stmt.execute();

			// Obtém a mensagem de erro se houver. Se o valor for diferente de Nulo a transação deverá ser abortada.
			erro = stmt.getString(1);
			// Obtém a curso.
			entidade.setCurso(stmt.getString(2));
			
			// Obtém a turno.
			entidade.setTurno(stmt.getString(3));
			
			// Obtém a curriculo.
			entidade.setCurriculo(stmt.getString(4));
			
			// Obtém a curso_seq.
			entidade.setCurso_seq(stmt.getString(5));
			
			// Obtém a turno_seq.
			entidade.setTurno_seq(stmt.getString(6));
			
			// Obtém a curriculo_seq.
			entidade.setCurriculo_seq(stmt.getString(7));
			
			// Obtém a mantem_grade_ant.
			entidade.setMantem_grade_ant(stmt.getString(8));
			
			// Obtém a fl_field_01.
			entidade.setFl_field_01(stmt.getString(9));
			
			// Obtém a fl_field_02.
			entidade.setFl_field_02(stmt.getString(10));
			
			// Obtém a fl_field_03.
			entidade.setFl_field_03(stmt.getString(11));
			
			// Obtém a fl_field_04.
			entidade.setFl_field_04(stmt.getString(12));
			
			// Obtém a fl_field_05.
			entidade.setFl_field_05(stmt.getString(13));
			
			// Obtém a fl_field_06.
			entidade.setFl_field_06(stmt.getString(14));
			
			// Obtém a fl_field_07.
			entidade.setFl_field_07(stmt.getString(15));
			
			// Obtém a fl_field_08.
			entidade.setFl_field_08(stmt.getString(16));
			
			// Obtém a fl_field_09.
			entidade.setFl_field_09(stmt.getString(17));
			
			// Obtém a fl_field_10.
			entidade.setFl_field_10(stmt.getString(18));
			
		} catch (SQLException e) {

			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}

		}

		// Null means no error was reported; entidade already holds the values the procedure
		// returned in positions 2 to 18.
		return erro;

	}

	/**
	 * Executa uma Stored Procedure de Pos Remocao
	 * 
	 * @param entidade
	 *            Dados da entidade a ser removida se a remocao
	 *            ser executada com sucesso.
	 */
	protected String executePoD(Ly_curriculo_seq entidade) {

		// Verifica se a Stored Procedure não existe.
		if (!existeEP("a_APoD_LY_CURRICULO_SEQ")) {
			// A missing procedure returns null, which reads as no error.
			return null;
		}

		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// Prepara a chamada da stored procedure.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CURRICULO_SEQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			// This call uses the same 18-position layout as the pre-removal call, but only the
			// error slot is read back, so entidade is left as passed in.

			// set de atributos
			// erro de execução. Se o valor for diferente de NULL a transação deverá ser abortada.
			stmt.setString(1, null);
			
			// curso
			stmt.setString(2, entidade.getCurso());
			
			// turno
			stmt.setString(3, entidade.getTurno());
			
			// curriculo
			stmt.setString(4, entidade.getCurriculo());
			
			// curso_seq
			stmt.setString(5, entidade.getCurso_seq());
			
			// turno_seq
			stmt.setString(6, entidade.getTurno_seq());
			
			// curriculo_seq
			stmt.setString(7, entidade.getCurriculo_seq());
			
			// mantem_grade_ant
			stmt.setString(8, entidade.getMantem_grade_ant());
			
			// fl_field_01
			stmt.setString(9, entidade.getFl_field_01());
			
			// fl_field_02
			stmt.setString(10, entidade.getFl_field_02());
			
			// fl_field_03
			stmt.setString(11, entidade.getFl_field_03());
			
			// fl_field_04
			stmt.setString(12, entidade.getFl_field_04());
			
			// fl_field_05
			stmt.setString(13, entidade.getFl_field_05());
			
			// fl_field_06
			stmt.setString(14, entidade.getFl_field_06());
			
			// fl_field_07
			stmt.setString(15, entidade.getFl_field_07());
			
			// fl_field_08
			stmt.setString(16, entidade.getFl_field_08());
			
			// fl_field_09
			stmt.setString(17, entidade.getFl_field_09());
			
			// fl_field_10
			stmt.setString(18, entidade.getFl_field_10());

			

			// out
			// erro de execução. Se o valor for diferente de NULL a transação deverá ser abortada.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			

			// Executa a Stored Procedure.
			stmt.execute();

			// Obtém a mensagem de erro se houver. Se o valor for diferente de Nulo a transação deverá ser abortada.
			erro = stmt.getString(1);
			
		} catch (SQLException e) {

			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}

		}

		// Null means no error was reported; any other value is the error text.
		return erro;


	}
}
