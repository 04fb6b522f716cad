/*
 * Describes the LY_AVISO table and guards every change to its rows. getDefinicaoColunas lists the
 * nineteen columns with type tags and sizes. The validation overrides check required fields, field
 * lengths, primary-key existence, links to LY_ALUNO and LY_CURSO, and rows in LY_AVISO_ANEXO that
 * point back at a notice. Each check that fails throws LyceumException with text from
 * getErrorMessage. The six execute overrides each call an optional stored procedure through the
 * repository's connection; the before-insert and before-remove calls, and the before-update call
 * for the new row, copy the procedure's outputs back into the entity. All of these overrides are
 * invoked from outside this class.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_aviso;

/**A finalidade desta classe é definir um serviço de banco de dados 
 * para persistência de uma entidade   
 * 
 */

public abstract class ServicoAvisoDAOBase extends ServicoDAO<Ly_aviso>{

	 
	/**
	 * The procedure names in the execute methods below embed this same table name as their suffix.
	 */
	public String getTabela(){
		return "LY_AVISO";
	}

	/**
	 * Builds a fresh list on every call, one DataMap per column with the keys nomeColuna,
	 * tipoColuna and tamanhoColuna, so a caller that edits the result does not affect later calls.
	 * The order of the nineteen entries is the order of parameter slots 2 to 20 in every
	 * stored-procedure call below. Most sizes match the limits checked in validarTamanhoCampos,
	 * for example 10 for AVISO, 2000 for MENSAGEM and 40 for DESTINO.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		// AVISO is the column that validarNull, validarPrimaryKey and the LY_AVISO_ANEXO reference
		// check treat as the notice's identifier.
		DataMap aviso = new DataMap();
		aviso.put("nomeColuna", "AVISO");
		aviso.put("tipoColuna", "T_NUMERO");
		aviso.put("tamanhoColuna", 10);
		listaColunas.add(aviso);
		
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
		
		// Date columns carry size 23, but validarTamanhoCampos applies no length check to dates.
		// Only DTINI is required, by validarNull.
		DataMap dtini = new DataMap();
		dtini.put("nomeColuna", "DTINI");
		dtini.put("tipoColuna", "T_DATA");
		dtini.put("tamanhoColuna", 23);
		listaColunas.add(dtini);
		
		DataMap dtfim = new DataMap();
		dtfim.put("nomeColuna", "DTFIM");
		dtfim.put("tipoColuna", "T_DATA");
		dtfim.put("tamanhoColuna", 23);
		listaColunas.add(dtfim);
		
		DataMap mensagem = new DataMap();
		mensagem.put("nomeColuna", "MENSAGEM");
		mensagem.put("tipoColuna", "T_ALFAEXTRALARGE");
		mensagem.put("tamanhoColuna", 2000);
		listaColunas.add(mensagem);
		
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);
		
		// Size 3 here matches the check in validarTamanhoCampos, which rejects any SERIE whose
		// decimal text is longer than three characters.
		DataMap serie = new DataMap();
		serie.put("nomeColuna", "SERIE");
		serie.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie.put("tamanhoColuna", 3);
		listaColunas.add(serie);
		
		// TIPO_AVISO and DESTINO use the plain SQL type names char and varchar rather than a T_
		// tag, and they are registered as CHAR and VARCHAR outputs in the procedure calls.
		DataMap tipo_aviso = new DataMap();
		tipo_aviso.put("nomeColuna", "TIPO_AVISO");
		tipo_aviso.put("tipoColuna", "char");
		tipo_aviso.put("tamanhoColuna", 1);
		listaColunas.add(tipo_aviso);
		
		DataMap unid_responsavel = new DataMap();
		unid_responsavel.put("nomeColuna", "UNID_RESPONSAVEL");
		unid_responsavel.put("tipoColuna", "T_CODIGO");
		unid_responsavel.put("tamanhoColuna", 20);
		listaColunas.add(unid_responsavel);
		
		DataMap unid_fisica = new DataMap();
		unid_fisica.put("nomeColuna", "UNID_FISICA");
		unid_fisica.put("tipoColuna", "T_CODIGO");
		unid_fisica.put("tamanhoColuna", 20);
		listaColunas.add(unid_fisica);
		
		DataMap turno = new DataMap();
		turno.put("nomeColuna", "TURNO");
		turno.put("tipoColuna", "T_CODIGO");
		turno.put("tamanhoColuna", 20);
		listaColunas.add(turno);
		
		DataMap curriculo = new DataMap();
		curriculo.put("nomeColuna", "CURRICULO");
		curriculo.put("tipoColuna", "T_CODIGO");
		curriculo.put("tamanhoColuna", 20);
		listaColunas.add(curriculo);
		
		DataMap concurso = new DataMap();
		concurso.put("nomeColuna", "CONCURSO");
		concurso.put("tipoColuna", "T_CODIGO");
		concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);
		
		DataMap data_inclusao = new DataMap();
		data_inclusao.put("nomeColuna", "DATA_INCLUSAO");
		data_inclusao.put("tipoColuna", "T_DATA");
		data_inclusao.put("tamanhoColuna", 23);
		listaColunas.add(data_inclusao);
		
		DataMap usuario = new DataMap();
		usuario.put("nomeColuna", "USUARIO");
		usuario.put("tipoColuna", "T_CODIGO");
		usuario.put("tamanhoColuna", 20);
		listaColunas.add(usuario);
		
		DataMap destino = new DataMap();
		destino.put("nomeColuna", "DESTINO");
		destino.put("tipoColuna", "varchar");
		destino.put("tamanhoColuna", 40);
		listaColunas.add(destino);
		
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "T_NUMERO");
		ordem.put("tamanhoColuna", 10);
		listaColunas.add(ordem);
		
		DataMap lote = new DataMap();
		lote.put("nomeColuna", "LOTE");
		lote.put("tipoColuna", "T_NUMERO");
		lote.put("tamanhoColuna", 10);
		listaColunas.add(lote);
		
		// ANEXO_ID is the only column sized 15, and validarTamanhoCampos allows it up to fifteen
		// characters of decimal text.
		DataMap anexo_id = new DataMap();
		anexo_id.put("nomeColuna", "ANEXO_ID");
		anexo_id.put("tipoColuna", "T_NUMERO_GRANDE");
		anexo_id.put("tamanhoColuna", 15);
		listaColunas.add(anexo_id);
		
		// Nineteen entries are returned, one for each column bound in slots 2 to 20 of the
		// procedure calls.
		return listaColunas;

	}
	
	
   
	/**
	 * Maps a message key to display text. Each known key first asks MensagemLyceum for it. If the
	 * catalog returns anything other than the key itself, that text wins; otherwise the built-in
	 * Portuguese default is returned. A key that matches no branch is returned unchanged, so the
	 * caller still gets a non-null string. A null chave fails at the first chave.equals call with
	 * a NullPointerException.
	 */
	public String getErrorMessage(String chave) {

		// Example: if MensagemLyceum.get returns this key string unchanged, the comparison is
		// false and "Campo aviso não informado." is returned. Any other catalog text is returned
		// as is. Every block below follows the same two-step pattern.
		if(chave.equals("lyceum.ly_aviso.cadastro.campo.aviso.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aviso não informado.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.tamanho.campo.aviso.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aviso não permitido.";
		}
		
		// Each length key has a matching throw in validarTamanhoCampos. The key text must stay
		// identical in both places, or the lookup falls through and returns the raw key.
		if(chave.equals("lyceum.ly_aviso.cadastro.tamanho.campo.aluno.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aluno não permitido.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.campo.dtini.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo dtini não informado.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.tamanho.campo.mensagem.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo mensagem não permitido.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.tamanho.campo.curso.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo curso não permitido.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.tamanho.campo.serie.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo serie não permitido.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.tamanho.campo.tipo_aviso.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo_aviso não permitido.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.tamanho.campo.unid_responsavel.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo unid_responsavel não permitido.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.tamanho.campo.unid_fisica.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo unid_fisica não permitido.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.tamanho.campo.turno.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo turno não permitido.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.tamanho.campo.curriculo.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo curriculo não permitido.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.tamanho.campo.concurso.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo concurso não permitido.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.tamanho.campo.usuario.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo usuario não permitido.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.tamanho.campo.destino.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo destino não permitido.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.tamanho.campo.ordem.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ordem não permitido.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.tamanho.campo.lote.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo lote não permitido.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.tamanho.campo.anexo_id.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo anexo_id não permitido.";
		}
		
		
		// Thrown by validarPrimaryKey for both removal and alteration when the primary key cannot
		// be found in the repository.
		if(chave.equals("lyceum.ly_aviso.cadastro.aviso.nao.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Aviso não cadastrado.";
		}
		
		
		if(chave.equals("lyceum.ly_aviso.cadastro.aviso.ja.cadastrado")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
			    return MensagemLyceum.get(chave);
		    }
		    return "Aviso já cadastrado.";
		}
		
		
		 
		
		// These keys are not written out in full elsewhere. The foreign-key checks build them by
		// inserting the lowercased text of the operation, so the text must come out as insercao or
		// alteracao to reach these branches.
		if(chave.equals("lyceum.ly_aviso.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.aviso")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
			    return MensagemLyceum.get(chave);
		    }
		    return "Inserção não permitida: não existe Aluno associado a Aviso.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.aviso")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
			    return MensagemLyceum.get(chave);
		    }
		    return "Alteração não permitida: não existe Aluno associado a Aviso.";
		}
				
		
		 
		
		if(chave.equals("lyceum.ly_aviso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.aviso")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
			    return MensagemLyceum.get(chave);
		    }
		    return "Inserção não permitida: não existe Curso associado a Aviso.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.aviso")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
			    return MensagemLyceum.get(chave);
		    }
		    return "Alteração não permitida: não existe Curso associado a Aviso.";
		}
				
		
		 
		
		// Built by validarReferenceFkLyAvisoLyAvisoAnexo from the lowercased operation text, which
		// must be remocao to match this branch.
		if(chave.equals("lyceum.ly_aviso.cadastro.remocao.nao.permitida.existe.aviso.associado.a.avisoanexo")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
			    return MensagemLyceum.get(chave);
		    }
		    return "Remoção não permitida: existe Aviso associado a AvisoAnexo.";
		}
		
		if(chave.equals("lyceum.ly_aviso.cadastro.alteracao.nao.permitida.existe.aviso.associado.a.avisoanexo")) {
		    if(!chave.equals(MensagemLyceum.get(chave))){
			    return MensagemLyceum.get(chave);
		    }
		    return "Alteração não permitida: existe Aviso associado a AvisoAnexo.";
		}
				
		
        
		// Fallback for unrecognised keys. The exception message then shows the key itself, which
		// keeps the source of an unknown error traceable.
		return chave;
	}
   
	
	/**
	 * Checks the required fields. AVISO is required only when validaIdentity is true, and DTINI is
	 * always required. The first missing field throws, so at most one error is reported per call.
	 */
	protected void validarNull(Ly_aviso entidade, boolean validaIdentity) {   		
		// Validacoes.ehNullOuVazio is called on AVISO even when validaIdentity is false, because
		// it sits on the left of the &&. Only the pair of conditions decides whether the exception
		// is thrown.
		if(Validacoes.ehNullOuVazio(entidade.getAviso()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.campo.aviso.nao.informado"));
		}
		// There is no flag on this check, so insert, alteration and removal all fail without a
		// DTINI, including removal of an existing row.
		if(Validacoes.ehNullOuVazio(entidade.getDtini())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.campo.dtini.nao.informado"));
		}
	}
	
	/**
	 * Enforces the column sizes from getDefinicaoColunas. Null fields are skipped, and the first
	 * field over its limit throws. Text fields are measured with length(), and numbers by the
	 * length of their toString text.
	 */
	protected void validarTamanhoCampos(Ly_aviso entidade) {			
		// The number is measured by its decimal text, so a minus sign counts. For example,
		// 1234567890 has 10 characters and passes, while 12345678901 has 11 and is rejected.
		// -999999999 is also 10 characters and passes.
		if((entidade.getAviso() != null) && (entidade.getAviso().toString().length() > 10)){
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.tamanho.campo.aviso.nao.permitido"));
		}
		if((entidade.getAluno() != null) && (entidade.getAluno().length() > 20)){
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if((entidade.getMensagem() != null) && (entidade.getMensagem().length() > 2000)){
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.tamanho.campo.mensagem.nao.permitido"));
		}
		if((entidade.getCurso() != null) && (entidade.getCurso().length() > 20)){
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		// Example: a serie of 999 gives the three characters "999" and passes, while 1000 gives
		// "1000", four characters, and throws.
		if((entidade.getSerie() != null) && (entidade.getSerie().toString().length() > 3)){
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.tamanho.campo.serie.nao.permitido"));
		}
		// At most one character is allowed, matching the char(1) entry in the column list. An
		// empty string passes, because its length is 0.
		if((entidade.getTipo_aviso() != null) && (entidade.getTipo_aviso().length() > 1)){
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.tamanho.campo.tipo_aviso.nao.permitido"));
		}
		if((entidade.getUnid_responsavel() != null) && (entidade.getUnid_responsavel().length() > 20)){
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.tamanho.campo.unid_responsavel.nao.permitido"));
		}
		if((entidade.getUnid_fisica() != null) && (entidade.getUnid_fisica().length() > 20)){
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.tamanho.campo.unid_fisica.nao.permitido"));
		}
		if((entidade.getTurno() != null) && (entidade.getTurno().length() > 20)){
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		if((entidade.getCurriculo() != null) && (entidade.getCurriculo().length() > 20)){
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}
		if((entidade.getConcurso() != null) && (entidade.getConcurso().length() > 20)){
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.tamanho.campo.concurso.nao.permitido"));
		}
		if((entidade.getUsuario() != null) && (entidade.getUsuario().length() > 20)){
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.tamanho.campo.usuario.nao.permitido"));
		}
		// DESTINO allows 40 characters, the varchar size given in getDefinicaoColunas.
		if((entidade.getDestino() != null) && (entidade.getDestino().length() > 40)){
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.tamanho.campo.destino.nao.permitido"));
		}
		if((entidade.getOrdem() != null) && (entidade.getOrdem().toString().length() > 10)){
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.tamanho.campo.ordem.nao.permitido"));
		}
		if((entidade.getLote() != null) && (entidade.getLote().toString().length() > 10)){
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.tamanho.campo.lote.nao.permitido"));
		}
		// Same text-length rule with a limit of 15. For example, 999999999999999 (15 digits)
		// passes and 1000000000000000 (16 digits) throws.
		if((entidade.getAnexo_id() != null) && (entidade.getAnexo_id().toString().length() > 15)){
			throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.tamanho.campo.anexo_id.nao.permitido"));
		}
	}
	
	/** 
	 * Valida a entidade antes de executar uma operação DAO</br>
	 * 
	 * 
	 * */
	@Override
	protected void validarCampos(Ly_aviso entidadeVelha, Ly_aviso entidadeNova, OperacaoDAO operacao) {							
		// Insert passes false, so a missing AVISO is accepted at this stage while DTINI is still
		// required. Any operation other than the three handled here gets no field checks.
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);			
			validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO){
			// Removal checks the row as it was before, because that row is the one whose AVISO is
			// looked up later.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao == OperacaoDAO.ALTERACAO){
			// Alteration validates the new row first and the old row second. Since each check
			// throws on the first failure, a bad new row is reported before anything about the old
			// row.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/** 
	 * Valida as chaves primarias em uma operação DAO</br>
	 * 
	 * 
	 * */
	@Override
	protected void validarPrimaryKey(Ly_aviso entidadeVelha, Ly_aviso entidadeNova, OperacaoDAO operacao) {
		// Removal requires a non-null key that the repository confirms exists. A null key is
		// rejected without querying, thanks to the short-circuit ||.
		if(operacao == OperacaoDAO.REMOCAO){
			if(entidadeVelha.getPK() == null || (! getRepositorio().existePK(entidadeVelha.getPK(), Ly_aviso.class))){
				throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.aviso.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.ALTERACAO){
			// On alteration the lookup runs only when the new key is non-null, so a null key
			// passes this check. Insert has no primary-key check in this method.
			if((entidadeNova.getPK() != null) && (! getRepositorio().existePK(entidadeNova.getPK(), Ly_aviso.class))){
				throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro.aviso.nao.cadastrado"));
			}
		}
	}
	
	
	
	/**
	 * Confirms that the new row's ALUNO exists in LY_ALUNO on insert or alteration. Removal is
	 * ignored. A null ALUNO is allowed, and on alteration an unchanged ALUNO skips the query, so
	 * existing rows are not re-checked.
	 */
	protected void validarForeignKeyFkLyAvisoAlAvisoLyAluno(Ly_aviso entidadeVelha, Ly_aviso entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getAluno() == null){
				return;
			}
			
			// equals is called on the new value, which is known to be non-null at this point.
			// Example: old "A1", new "A1" returns early; old "A1", new "B2" runs the query for
			// "B2".
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())){
				return;
			}
			
			// Uses a named parameter, :aluno, filled from params instead of placing the value in
			// the SQL text. DISTINCT 1 only signals whether a matching row exists.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO WHERE ");    
			query.append(" LY_ALUNO.ALUNO = :aluno ");
			
			Map<String, Object> params = new HashMap<String, Object>();  
			params.put("aluno", entidadeNova.getAluno());
			
			// The exception is thrown when the repository reports no matching LY_ALUNO row. For an
			// insert the key becomes
			// lyceum.ly_aviso.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.aviso,
			// when the operation's text lowercases to insercao.
			if(! getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro." + operacao.toString().toLowerCase() +".nao.permitida.nao.existe.aluno.associado.a.aviso"));
			}
		}
	}
	
	/**
	 * Same pattern as the ALUNO check, applied to CURSO against LY_CURSO: null passes, and an
	 * unchanged value on alteration skips the query.
	 */
	protected void validarForeignKeyFkLyAvisoCurAvisoLyCurso(Ly_aviso entidadeVelha, Ly_aviso entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getCurso() == null){
				return;
			}
			
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())){
				return;
			}
			
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_CURSO WHERE ");    
			query.append(" LY_CURSO.CURSO = :curso ");
			
			Map<String, Object> params = new HashMap<String, Object>();  
			params.put("curso", entidadeNova.getCurso());
			
			if(! getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro." + operacao.toString().toLowerCase() +".nao.permitida.nao.existe.curso.associado.a.aviso"));
			}
		}
	}
	
	/**
	 * Valida as chaves estrangeiras em uma operação DAO</br>
	 * 
	 * 
	 **/
	
	@Override	
	protected void validarForeignKey(Ly_aviso entidadeVelha, Ly_aviso entidadeNova, OperacaoDAO operacao) {	  
		 
		// ALUNO is checked before CURSO. When both are invalid, only the ALUNO error is raised,
		// because the first check throws.
		validarForeignKeyFkLyAvisoAlAvisoLyAluno(entidadeVelha, entidadeNova, operacao);
		
		 
		validarForeignKeyFkLyAvisoCurAvisoLyCurso(entidadeVelha, entidadeNova, operacao);
		
	}
	
	
	/**
	 * Blocks removal while any LY_AVISO_ANEXO row carries this notice's AVISO. Insert and
	 * alteration pass through without a query.
	 */
	protected void validarReferenceFkLyAvisoLyAvisoAnexo(Ly_aviso entidadeVelha, Ly_aviso entidadeNova, OperacaoDAO operacao) {	  
		if(operacao == OperacaoDAO.REMOCAO){					

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AVISO_ANEXO WHERE ");   
			query.append(" LY_AVISO_ANEXO.AVISO = :aviso ");
 
			
			Map<String, Object> params = new HashMap<String, Object>();
			// The lookup value comes from entidadeVelha, the row being removed. entidadeNova is
			// not read here.
			params.put("aviso", entidadeVelha.getAviso()); 
		  
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage("lyceum.ly_aviso.cadastro." + operacao.toString().toLowerCase() +".nao.permitida.existe.aviso.associado.a.avisoanexo"));
			}  			
		}		
	}
	
	
	/**
	 * Valida referências em tabelas relacionadas em uma operação DAO</br>
	 * 
	 * 
	 **/
	
	@Override	
	protected void validarReferencias(Ly_aviso entidadeVelha, Ly_aviso entidadeNova, OperacaoDAO operacao) {  
		
		 
		// This is the only reference check, so this method has an effect only on removal.
		validarReferenceFkLyAvisoLyAvisoAnexo(entidadeVelha, entidadeNova, operacao);
		
	}
    
    /**
     * Runs the optional procedure a_APrI_LY_AVISO with the row to insert. It returns null when
     * existeEP reports that the procedure is absent. Otherwise it returns the text the procedure
     * leaves in slot 1, which may itself be null. The procedure's outputs overwrite the entity's
     * fields before this method returns.
     */
    @Override
    protected String executePrI(Ly_aviso entidade) {
        if (! existeEP("a_APrI_LY_AVISO")){
            return null;
        }
		// The connection belongs to the repository and is not closed here. Only the
		// CallableStatement is closed, by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		// This initial empty string is returned only if the method ends without assigning erro.
		// Once the call succeeds, it is replaced by the value of slot 1.
		String erro = "";        
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AVISO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Twenty placeholders. Slot 1 is the message slot and slots 2 to 20 are the row
            // columns, in the order listed by getDefinicaoColunas. Any change to that order must
            // be repeated in the set, register and get calls below.
			// Slot 1 is sent as null and registered as output. After the call it carries the text
			// this method returns.
			stmt.setString(1, null);
			// Numbers go to the driver as a BigDecimal built from the long value, and a null field
			// is sent as SQL NULL. Dates are sent as java.sql.Timestamp built from the same
			// millisecond value as the entity's date.
			stmt.setBigDecimal(2, (entidade.getAviso() != null ?new BigDecimal(entidade.getAviso().longValue()) : null));
			stmt.setString(3, entidade.getAluno());
			stmt.setTimestamp(4, (entidade.getDtini() != null ?new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
			stmt.setTimestamp(5, (entidade.getDtfim() != null ?new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
			stmt.setString(6, entidade.getMensagem());
			stmt.setString(7, entidade.getCurso());
			// Serie goes through shortValue, so the BigDecimal is built from a short, unlike the
			// other numbers, which go through longValue.
			stmt.setBigDecimal(8, (entidade.getSerie() != null ?new BigDecimal(entidade.getSerie().shortValue()) : null));
			stmt.setString(9, entidade.getTipo_aviso());
			stmt.setString(10, entidade.getUnid_responsavel());
			stmt.setString(11, entidade.getUnid_fisica());
			stmt.setString(12, entidade.getTurno());
			stmt.setString(13, entidade.getCurriculo());
			stmt.setString(14, entidade.getConcurso());
			stmt.setTimestamp(15, (entidade.getData_inclusao() != null ?new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null));
			stmt.setString(16, entidade.getUsuario());
			stmt.setString(17, entidade.getDestino());
			stmt.setBigDecimal(18, (entidade.getOrdem() != null ?new BigDecimal(entidade.getOrdem().longValue()) : null));
			stmt.setBigDecimal(19, (entidade.getLote() != null ?new BigDecimal(entidade.getLote().longValue()) : null));
			stmt.setBigDecimal(20, (entidade.getAnexo_id() != null ?new BigDecimal(entidade.getAnexo_id().longValue()) : null));
            // Every slot is both input and output. Slots 2 to 20 are registered with SQL types
            // that match the setter used for each: NUMERIC for BigDecimal, TIMESTAMP for
            // Timestamp, and VARCHAR or CHAR for strings.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.TIMESTAMP);
            stmt.registerOutParameter(5, Types.TIMESTAMP);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.registerOutParameter(9, Types.CHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.TIMESTAMP);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.NUMERIC);
            stmt.registerOutParameter(19, Types.NUMERIC);
            stmt.registerOutParameter(20, Types.NUMERIC);
            stmt.execute();

            erro = stmt.getString(1);
			// Outputs are read back in the same slot order as the inputs, so the entity ends up
			// holding whatever values the procedure returned for each column.
			entidade.setAviso(stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
			// The date outputs are registered as TIMESTAMP and read with getTimestamp, so the time
			// of day reaches the entity.
			entidade.setDtini(stmt.getTimestamp(4));
			entidade.setDtfim(stmt.getTimestamp(5));
			entidade.setMensagem(stmt.getString(6));
			entidade.setCurso(stmt.getString(7));
			// getObject is checked first because getShort and getLong return 0 for SQL NULL. The
			// check keeps an absent value null in the entity rather than 0. ORDEM, LOTE and
			// ANEXO_ID below use the same guard.
			entidade.setSerie(stmt.getObject(8) == null ? null : stmt.getShort(8));
			entidade.setTipo_aviso(stmt.getString(9));
			entidade.setUnid_responsavel(stmt.getString(10));
			entidade.setUnid_fisica(stmt.getString(11));
			entidade.setTurno(stmt.getString(12));
			entidade.setCurriculo(stmt.getString(13));
			entidade.setConcurso(stmt.getString(14));
			entidade.setData_inclusao(stmt.getTimestamp(15));
			entidade.setUsuario(stmt.getString(16));
			entidade.setDestino(stmt.getString(17));
			entidade.setOrdem(stmt.getObject(18) == null ? null : stmt.getLong(18));
			entidade.setLote(stmt.getObject(19) == null ? null : stmt.getLong(19));
			entidade.setAnexo_id(stmt.getObject(20) == null ? null : stmt.getLong(20));

          } catch(SQLException e) { 
            // Any SQLException from the prepare, set, execute or get calls is rethrown as
            // TechneApplicationException carrying the driver's message, whatever its error code.
            // The statement is still closed by try-with-resources.
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        // A non-null result is the procedure's own message from slot 1. What the caller does with
        // it lies outside this class.
        return erro;
    }

    /**
     * Calls the optional procedure a_APoI_LY_AVISO with the same twenty-slot layout as executePrI.
     * Only slot 1 is registered as output, so the entity is sent but never modified. It returns
     * null when the procedure does not exist.
     */
    @Override
    protected String executePoI(Ly_aviso entidade) {
        if (! existeEP("a_APoI_LY_AVISO")){
            return null;
        }
		Connection conn = getRepositorio().getConnection();
		String erro = "";        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AVISO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getAviso() != null ?new BigDecimal(entidade.getAviso().longValue()) : null));
			stmt.setString(3, entidade.getAluno());
			stmt.setTimestamp(4, (entidade.getDtini() != null ?new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
			stmt.setTimestamp(5, (entidade.getDtfim() != null ?new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
			stmt.setString(6, entidade.getMensagem());
			stmt.setString(7, entidade.getCurso());
			stmt.setBigDecimal(8, (entidade.getSerie() != null ?new BigDecimal(entidade.getSerie().shortValue()) : null));
			stmt.setString(9, entidade.getTipo_aviso());
			stmt.setString(10, entidade.getUnid_responsavel());
			stmt.setString(11, entidade.getUnid_fisica());
			stmt.setString(12, entidade.getTurno());
			stmt.setString(13, entidade.getCurriculo());
			stmt.setString(14, entidade.getConcurso());
			stmt.setTimestamp(15, (entidade.getData_inclusao() != null ?new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null));
			stmt.setString(16, entidade.getUsuario());
			stmt.setString(17, entidade.getDestino());
			stmt.setBigDecimal(18, (entidade.getOrdem() != null ?new BigDecimal(entidade.getOrdem().longValue()) : null));
			stmt.setBigDecimal(19, (entidade.getLote() != null ?new BigDecimal(entidade.getLote().longValue()) : null));
			stmt.setBigDecimal(20, (entidade.getAnexo_id() != null ?new BigDecimal(entidade.getAnexo_id().longValue()) : null));
            // Registering only slot 1 means the other nineteen slots are pure inputs. Adding
            // getters for them would require registering those slots first.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            erro = stmt.getString(1);

          } catch(SQLException e) { 
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * The parameters arrive as (new, old), but the procedure receives the old row first. Slot 1 is
     * the message, slots 2 to 20 hold entidadeVelha and slots 21 to 39 hold entidadeNova, each in
     * the column order of getDefinicaoColunas. It returns null when a_APrU_LY_AVISO is absent.
     */
    @Override
    protected String executePrU(Ly_aviso entidadeNova, Ly_aviso entidadeVelha) {
        if (! existeEP("a_APrU_LY_AVISO")){
            return null;
        }
		Connection conn = getRepositorio().getConnection();
		String erro = "";        
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AVISO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old row's values are input only. They are never registered as output, so
			// entidadeVelha is left unchanged by this call.
			stmt.setBigDecimal(2, (entidadeVelha.getAviso() != null ?new BigDecimal(entidadeVelha.getAviso().longValue()) : null));
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setTimestamp(4, (entidadeVelha.getDtini() != null ?new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null));
			stmt.setTimestamp(5, (entidadeVelha.getDtfim() != null ?new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null));
			stmt.setString(6, entidadeVelha.getMensagem());
			stmt.setString(7, entidadeVelha.getCurso());
			stmt.setBigDecimal(8, (entidadeVelha.getSerie() != null ?new BigDecimal(entidadeVelha.getSerie().shortValue()) : null));
			stmt.setString(9, entidadeVelha.getTipo_aviso());
			stmt.setString(10, entidadeVelha.getUnid_responsavel());
			stmt.setString(11, entidadeVelha.getUnid_fisica());
			stmt.setString(12, entidadeVelha.getTurno());
			stmt.setString(13, entidadeVelha.getCurriculo());
			stmt.setString(14, entidadeVelha.getConcurso());
			stmt.setTimestamp(15, (entidadeVelha.getData_inclusao() != null ?new java.sql.Timestamp(entidadeVelha.getData_inclusao().getTime()) : null));
			stmt.setString(16, entidadeVelha.getUsuario());
			stmt.setString(17, entidadeVelha.getDestino());
			stmt.setBigDecimal(18, (entidadeVelha.getOrdem() != null ?new BigDecimal(entidadeVelha.getOrdem().longValue()) : null));
			stmt.setBigDecimal(19, (entidadeVelha.getLote() != null ?new BigDecimal(entidadeVelha.getLote().longValue()) : null));
			stmt.setBigDecimal(20, (entidadeVelha.getAnexo_id() != null ?new BigDecimal(entidadeVelha.getAnexo_id().longValue()) : null));
			// The new row starts at slot 21, which equals the old slot plus 19. For example, new
			// ALUNO is 22 against old ALUNO at 3, and new ANEXO_ID is 39 against 20.
			stmt.setBigDecimal(21, (entidadeNova.getAviso() != null ?new BigDecimal(entidadeNova.getAviso().longValue()) : null));
			stmt.setString(22, entidadeNova.getAluno());
			stmt.setTimestamp(23, (entidadeNova.getDtini() != null ?new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null));
			stmt.setTimestamp(24, (entidadeNova.getDtfim() != null ?new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null));
			stmt.setString(25, entidadeNova.getMensagem());
			stmt.setString(26, entidadeNova.getCurso());
			stmt.setBigDecimal(27, (entidadeNova.getSerie() != null ?new BigDecimal(entidadeNova.getSerie().shortValue()) : null));
			stmt.setString(28, entidadeNova.getTipo_aviso());
			stmt.setString(29, entidadeNova.getUnid_responsavel());
			stmt.setString(30, entidadeNova.getUnid_fisica());
			stmt.setString(31, entidadeNova.getTurno());
			stmt.setString(32, entidadeNova.getCurriculo());
			stmt.setString(33, entidadeNova.getConcurso());
			stmt.setTimestamp(34, (entidadeNova.getData_inclusao() != null ?new java.sql.Timestamp(entidadeNova.getData_inclusao().getTime()) : null));
			stmt.setString(35, entidadeNova.getUsuario());
			stmt.setString(36, entidadeNova.getDestino());
			stmt.setBigDecimal(37, (entidadeNova.getOrdem() != null ?new BigDecimal(entidadeNova.getOrdem().longValue()) : null));
			stmt.setBigDecimal(38, (entidadeNova.getLote() != null ?new BigDecimal(entidadeNova.getLote().longValue()) : null));
			stmt.setBigDecimal(39, (entidadeNova.getAnexo_id() != null ?new BigDecimal(entidadeNova.getAnexo_id().longValue()) : null));
            // Only slot 1 and the new-row slots 21 to 39 are outputs, which lets the procedure
            // adjust the values about to be written.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.NUMERIC);
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.TIMESTAMP);
            stmt.registerOutParameter(24, Types.TIMESTAMP);
            stmt.registerOutParameter(25, Types.VARCHAR);
            stmt.registerOutParameter(26, Types.VARCHAR);
            stmt.registerOutParameter(27, Types.NUMERIC);
            stmt.registerOutParameter(28, Types.CHAR);
            stmt.registerOutParameter(29, Types.VARCHAR);
            stmt.registerOutParameter(30, Types.VARCHAR);
            stmt.registerOutParameter(31, Types.VARCHAR);
            stmt.registerOutParameter(32, Types.VARCHAR);
            stmt.registerOutParameter(33, Types.VARCHAR);
            stmt.registerOutParameter(34, Types.TIMESTAMP);
            stmt.registerOutParameter(35, Types.VARCHAR);
            stmt.registerOutParameter(36, Types.VARCHAR);
            stmt.registerOutParameter(37, Types.NUMERIC);
            stmt.registerOutParameter(38, Types.NUMERIC);
            stmt.registerOutParameter(39, Types.NUMERIC);
            stmt.execute();

            erro = stmt.getString(1);
			// The procedure's outputs replace the fields of entidadeNova, using the same NULL
			// guards on SERIE, ORDEM, LOTE and ANEXO_ID as the insert path.
			entidadeNova.setAviso(stmt.getLong(21));
			entidadeNova.setAluno(stmt.getString(22));
			entidadeNova.setDtini(stmt.getTimestamp(23));
			entidadeNova.setDtfim(stmt.getTimestamp(24));
			entidadeNova.setMensagem(stmt.getString(25));
			entidadeNova.setCurso(stmt.getString(26));
			entidadeNova.setSerie(stmt.getObject(27) == null ? null : stmt.getShort(27));
			entidadeNova.setTipo_aviso(stmt.getString(28));
			entidadeNova.setUnid_responsavel(stmt.getString(29));
			entidadeNova.setUnid_fisica(stmt.getString(30));
			entidadeNova.setTurno(stmt.getString(31));
			entidadeNova.setCurriculo(stmt.getString(32));
			entidadeNova.setConcurso(stmt.getString(33));
			entidadeNova.setData_inclusao(stmt.getTimestamp(34));
			entidadeNova.setUsuario(stmt.getString(35));
			entidadeNova.setDestino(stmt.getString(36));
			entidadeNova.setOrdem(stmt.getObject(37) == null ? null : stmt.getLong(37));
			entidadeNova.setLote(stmt.getObject(38) == null ? null : stmt.getLong(38));
			entidadeNova.setAnexo_id(stmt.getObject(39) == null ? null : stmt.getLong(39));

          } catch(SQLException e) { 
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Calls the optional procedure a_APoU_LY_AVISO with the same 39-slot old-then-new layout as
     * executePrU. Only the slot 1 message is read back, so neither entity is modified. It returns
     * null when the procedure is absent.
     */
    @Override
    protected String executePoU(Ly_aviso entidadeNova, Ly_aviso entidadeVelha) {
        if (! existeEP("a_APoU_LY_AVISO")){
            return null;
        }
		Connection conn = getRepositorio().getConnection();
		String erro = "";        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AVISO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getAviso() != null ?new BigDecimal(entidadeVelha.getAviso().longValue()) : null));
			stmt.setString(3, entidadeVelha.getAluno());
			stmt.setTimestamp(4, (entidadeVelha.getDtini() != null ?new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null));
			stmt.setTimestamp(5, (entidadeVelha.getDtfim() != null ?new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null));
			stmt.setString(6, entidadeVelha.getMensagem());
			stmt.setString(7, entidadeVelha.getCurso());
			stmt.setBigDecimal(8, (entidadeVelha.getSerie() != null ?new BigDecimal(entidadeVelha.getSerie().shortValue()) : null));
			stmt.setString(9, entidadeVelha.getTipo_aviso());
			stmt.setString(10, entidadeVelha.getUnid_responsavel());
			stmt.setString(11, entidadeVelha.getUnid_fisica());
			stmt.setString(12, entidadeVelha.getTurno());
			stmt.setString(13, entidadeVelha.getCurriculo());
			stmt.setString(14, entidadeVelha.getConcurso());
			stmt.setTimestamp(15, (entidadeVelha.getData_inclusao() != null ?new java.sql.Timestamp(entidadeVelha.getData_inclusao().getTime()) : null));
			stmt.setString(16, entidadeVelha.getUsuario());
			stmt.setString(17, entidadeVelha.getDestino());
			stmt.setBigDecimal(18, (entidadeVelha.getOrdem() != null ?new BigDecimal(entidadeVelha.getOrdem().longValue()) : null));
			stmt.setBigDecimal(19, (entidadeVelha.getLote() != null ?new BigDecimal(entidadeVelha.getLote().longValue()) : null));
			stmt.setBigDecimal(20, (entidadeVelha.getAnexo_id() != null ?new BigDecimal(entidadeVelha.getAnexo_id().longValue()) : null));
			stmt.setBigDecimal(21, (entidadeNova.getAviso() != null ?new BigDecimal(entidadeNova.getAviso().longValue()) : null));
			stmt.setString(22, entidadeNova.getAluno());
			stmt.setTimestamp(23, (entidadeNova.getDtini() != null ?new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null));
			stmt.setTimestamp(24, (entidadeNova.getDtfim() != null ?new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null));
			stmt.setString(25, entidadeNova.getMensagem());
			stmt.setString(26, entidadeNova.getCurso());
			stmt.setBigDecimal(27, (entidadeNova.getSerie() != null ?new BigDecimal(entidadeNova.getSerie().shortValue()) : null));
			stmt.setString(28, entidadeNova.getTipo_aviso());
			stmt.setString(29, entidadeNova.getUnid_responsavel());
			stmt.setString(30, entidadeNova.getUnid_fisica());
			stmt.setString(31, entidadeNova.getTurno());
			stmt.setString(32, entidadeNova.getCurriculo());
			stmt.setString(33, entidadeNova.getConcurso());
			stmt.setTimestamp(34, (entidadeNova.getData_inclusao() != null ?new java.sql.Timestamp(entidadeNova.getData_inclusao().getTime()) : null));
			stmt.setString(35, entidadeNova.getUsuario());
			stmt.setString(36, entidadeNova.getDestino());
			stmt.setBigDecimal(37, (entidadeNova.getOrdem() != null ?new BigDecimal(entidadeNova.getOrdem().longValue()) : null));
			stmt.setBigDecimal(38, (entidadeNova.getLote() != null ?new BigDecimal(entidadeNova.getLote().longValue()) : null));
			stmt.setBigDecimal(39, (entidadeNova.getAnexo_id() != null ?new BigDecimal(entidadeNova.getAnexo_id().longValue()) : null));
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            erro = stmt.getString(1);

          } catch(SQLException e) { 
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Calls the optional procedure a_APrD_LY_AVISO with the row being removed. It returns null
     * when the procedure is absent, and otherwise the slot 1 text.
     */
    @Override
    protected String executePrD(Ly_aviso entidade) {
        if (! existeEP("a_APrD_LY_AVISO")){
            return null;
        }
		Connection conn = getRepositorio().getConnection();
		String erro = "";        
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AVISO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // This call uses the same parameter layout as the insert procedure. Every column is
            // registered as output and copied back into the entity being removed, with the same
            // NULL handling on the numeric fields.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getAviso() != null ?new BigDecimal(entidade.getAviso().longValue()) : null));
			stmt.setString(3, entidade.getAluno());
			stmt.setTimestamp(4, (entidade.getDtini() != null ?new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
			stmt.setTimestamp(5, (entidade.getDtfim() != null ?new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
			stmt.setString(6, entidade.getMensagem());
			stmt.setString(7, entidade.getCurso());
			stmt.setBigDecimal(8, (entidade.getSerie() != null ?new BigDecimal(entidade.getSerie().shortValue()) : null));
			stmt.setString(9, entidade.getTipo_aviso());
			stmt.setString(10, entidade.getUnid_responsavel());
			stmt.setString(11, entidade.getUnid_fisica());
			stmt.setString(12, entidade.getTurno());
			stmt.setString(13, entidade.getCurriculo());
			stmt.setString(14, entidade.getConcurso());
			stmt.setTimestamp(15, (entidade.getData_inclusao() != null ?new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null));
			stmt.setString(16, entidade.getUsuario());
			stmt.setString(17, entidade.getDestino());
			stmt.setBigDecimal(18, (entidade.getOrdem() != null ?new BigDecimal(entidade.getOrdem().longValue()) : null));
			stmt.setBigDecimal(19, (entidade.getLote() != null ?new BigDecimal(entidade.getLote().longValue()) : null));
			stmt.setBigDecimal(20, (entidade.getAnexo_id() != null ?new BigDecimal(entidade.getAnexo_id().longValue()) : null));
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.TIMESTAMP);
            stmt.registerOutParameter(5, Types.TIMESTAMP);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.registerOutParameter(9, Types.CHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.TIMESTAMP);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.NUMERIC);
            stmt.registerOutParameter(19, Types.NUMERIC);
            stmt.registerOutParameter(20, Types.NUMERIC);
            stmt.execute();

            erro = stmt.getString(1);
			entidade.setAviso(stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
			entidade.setDtini(stmt.getTimestamp(4));
			entidade.setDtfim(stmt.getTimestamp(5));
			entidade.setMensagem(stmt.getString(6));
			entidade.setCurso(stmt.getString(7));
			entidade.setSerie(stmt.getObject(8) == null ? null : stmt.getShort(8));
			entidade.setTipo_aviso(stmt.getString(9));
			entidade.setUnid_responsavel(stmt.getString(10));
			entidade.setUnid_fisica(stmt.getString(11));
			entidade.setTurno(stmt.getString(12));
			entidade.setCurriculo(stmt.getString(13));
			entidade.setConcurso(stmt.getString(14));
			entidade.setData_inclusao(stmt.getTimestamp(15));
			entidade.setUsuario(stmt.getString(16));
			entidade.setDestino(stmt.getString(17));
			entidade.setOrdem(stmt.getObject(18) == null ? null : stmt.getLong(18));
			entidade.setLote(stmt.getObject(19) == null ? null : stmt.getLong(19));
			entidade.setAnexo_id(stmt.getObject(20) == null ? null : stmt.getLong(20));

          } catch(SQLException e) { 
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        return erro;
    }

    /**
     * Calls the optional procedure a_APoD_LY_AVISO with the removed row in the twenty-slot layout.
     * Only the slot 1 message is read back, so the entity stays as it was. It returns null when
     * the procedure is absent.
     */
    @Override
    protected String executePoD(Ly_aviso entidade) {
        if (! existeEP("a_APoD_LY_AVISO")){
            return null;
        }
		Connection conn = getRepositorio().getConnection();
		String erro = "";        
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AVISO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getAviso() != null ?new BigDecimal(entidade.getAviso().longValue()) : null));
			stmt.setString(3, entidade.getAluno());
			stmt.setTimestamp(4, (entidade.getDtini() != null ?new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
			stmt.setTimestamp(5, (entidade.getDtfim() != null ?new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
			stmt.setString(6, entidade.getMensagem());
			stmt.setString(7, entidade.getCurso());
			stmt.setBigDecimal(8, (entidade.getSerie() != null ?new BigDecimal(entidade.getSerie().shortValue()) : null));
			stmt.setString(9, entidade.getTipo_aviso());
			stmt.setString(10, entidade.getUnid_responsavel());
			stmt.setString(11, entidade.getUnid_fisica());
			stmt.setString(12, entidade.getTurno());
			stmt.setString(13, entidade.getCurriculo());
			stmt.setString(14, entidade.getConcurso());
			stmt.setTimestamp(15, (entidade.getData_inclusao() != null ?new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null));
			stmt.setString(16, entidade.getUsuario());
			stmt.setString(17, entidade.getDestino());
			stmt.setBigDecimal(18, (entidade.getOrdem() != null ?new BigDecimal(entidade.getOrdem().longValue()) : null));
			stmt.setBigDecimal(19, (entidade.getLote() != null ?new BigDecimal(entidade.getLote().longValue()) : null));
			stmt.setBigDecimal(20, (entidade.getAnexo_id() != null ?new BigDecimal(entidade.getAnexo_id().longValue()) : null));
            // Only the message slot is an output here. Values the procedure assigns to the row
            // slots are not read.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            erro = stmt.getString(1);

          } catch(SQLException e) { 
            if(e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
        // The result is null when no procedure exists, or the slot 1 text otherwise, which the
        // procedure may also leave null.
        return erro;
    }
		
}
