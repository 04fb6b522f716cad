/*
 * Provides database-facing rules for rows of table AY_ITEMESBOCOCC, held as Ay_itemesbococc
 * entities. Column metadata describes six columns, and the validation hooks check required fields,
 * value lengths, primary-key existence and two foreign-key lookups, depending on whether the
 * operation is an insertion, alteration or removal. Every rejection throws LyceumException with
 * text from getErrorMessage, which prefers a configured MensagemLyceum text and falls back to a
 * built-in Portuguese one. The execute hooks call optional stored procedures before and after
 * insert, update and delete, and the pre-procedures can rewrite the entity's fields through INOUT
 * parameters.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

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
import techne.lyceum.argyros.nucleo.tabela.Ay_itemesbococc;

public abstract class ServicoItemesbococcDAOBase extends ServicoDAO<Ay_itemesbococc> {


	public String getTabela() {
		return "AY_ITEMESBOCOCC";
	}
	

	/**
	 * Builds a new list on each call, one DataMap per column, each with keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The sizes for ITEM (3), NUMUG (1), ITEMCC (15), CONTEUDO (20)
	 * and HIDDEN (1) match the limits enforced in validarTamanhoCampos, so a change to one should
	 * be mirrored in the other.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap coluna = new DataMap();
		coluna.put("nomeColuna", "ESBOCO_ID");
		coluna.put("tipoColuna", "numeric");
		coluna.put("tamanhoColuna", 8);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "ITEM");
		coluna.put("tipoColuna", "numeric");
		coluna.put("tamanhoColuna", 3);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "NUMUG");
		coluna.put("tipoColuna", "numeric");
		coluna.put("tamanhoColuna", 1);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "ITEMCC");
		coluna.put("tipoColuna", "varchar");
		coluna.put("tamanhoColuna", 15);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "CONTEUDO");
		coluna.put("tipoColuna", "varchar");
		coluna.put("tamanhoColuna", 20);
		listaColunas.add(coluna);

		coluna = new DataMap();
		coluna.put("nomeColuna", "HIDDEN");
		coluna.put("tipoColuna", "char");
		coluna.put("tamanhoColuna", 1);
		listaColunas.add(coluna);



		return listaColunas;
	}


    /**
     * Maps a message key to display text. For a known key it asks MensagemLyceum; if the lookup
     * returns the key itself, that is treated as "no configured text" and the hard-coded
     * Portuguese default is returned instead. Any unknown key is returned unchanged, so callers
     * always get a non-null string for a non-null key; a null key throws NullPointerException at
     * the first equals.
     */
    public String getErrorMessage(String chave){
		if ((chave.equals("lyceum.ay_itemesbococc.cadastro.campo.esboco_id.nao.informado"))){
			// MensagemLyceum.get is called twice per match, once to test and once to return; both
			// calls must agree for the configured text to be used.
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Campo esboco_id não informado.";
			}
		}else if ((chave.equals("lyceum.ay_itemesbococc.cadastro.tamanho.campo.esboco_id.nao.permitido"))){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Tamanho do campo esboco_id não permitido.";
			}
		}else if ((chave.equals("lyceum.ay_itemesbococc.cadastro.campo.item.nao.informado"))){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Campo item não informado.";
			}
		}else if ((chave.equals("lyceum.ay_itemesbococc.cadastro.tamanho.campo.item.nao.permitido"))){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Tamanho do campo item não permitido.";
			}
		}else if ((chave.equals("lyceum.ay_itemesbococc.cadastro.campo.numug.nao.informado"))){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Campo numug não informado.";
			}
		}else if ((chave.equals("lyceum.ay_itemesbococc.cadastro.tamanho.campo.numug.nao.permitido"))){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Tamanho do campo numug não permitido.";
			}
		}else if ((chave.equals("lyceum.ay_itemesbococc.cadastro.campo.itemcc.nao.informado"))){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Campo itemcc não informado.";
			}
		}else if ((chave.equals("lyceum.ay_itemesbococc.cadastro.tamanho.campo.itemcc.nao.permitido"))){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Tamanho do campo itemcc não permitido.";
			}
		}else if ((chave.equals("lyceum.ay_itemesbococc.cadastro.tamanho.campo.conteudo.nao.permitido"))){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Tamanho do campo conteudo não permitido.";
			}
		}else if ((chave.equals("lyceum.ay_itemesbococc.cadastro.tamanho.campo.hidden.nao.permitido"))){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Tamanho do campo hidden não permitido.";
			}
		}else if ((chave.equals("lyceum.ay_itemesbococc.cadastro.itemesbococc.nao.cadastrado"))){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Itemesbococc não cadastrado.";
			}
			
		}else if ((chave.equals("lyceum.ay_itemesbococc.cadastro.itemesbococc.ja.cadastrado"))){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Itemesbococc já cadastrado.";
			}
		
		}else if ((chave.equals("lyceum.ay_itemesbococc.cadastro.insercao.nao.permitida.nao.existe.itemcc.associado.a.itemesbococc"))){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Inserção não permitida: não existe Itemcc associado a Itemesbococc.";
			}
			
		}else if ((chave.equals("lyceum.ay_itemesbococc.cadastro.alteracao.nao.permitida.nao.existe.itemcc.associado.a.itemesbococc"))){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Alteração não permitida: não existe Itemcc associado a Itemesbococc.";
			}
			
		}else if ((chave.equals("lyceum.ay_itemesbococc.cadastro.insercao.nao.permitida.nao.existe.itemesboco.associado.a.itemesbococc"))){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Inserção não permitida: não existe Itemesboco associado a Itemesbococc.";
			}
			
		}else if ((chave.equals("lyceum.ay_itemesbococc.cadastro.alteracao.nao.permitida.nao.existe.itemesboco.associado.a.itemesbococc"))){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}else{
				return "Alteração não permitida: não existe Itemesboco associado a Itemesbococc.";
			}
			
		}else{
		return chave;
		}
	}


    
    /**
     * Rejects the entity when any of the four mandatory columns (esboco_id, item, numug, itemcc)
     * is null or empty per Validacoes.ehNullOuVazio. The checks run in that order and the first
     * failure throws, so only one missing field is reported at a time. The validaIdentity flag
     * does not affect the checks.
     */
    protected void validarNull(Ay_itemesbococc entidade, boolean validaIdentity){
        if (Validacoes.ehNullOuVazio(entidade.getEsboco_id())){
            throw new LyceumException(getErrorMessage("lyceum.ay_itemesbococc.cadastro.campo.esboco_id.nao.informado")); 
        }
        if (Validacoes.ehNullOuVazio(entidade.getItem())){
            throw new LyceumException(getErrorMessage("lyceum.ay_itemesbococc.cadastro.campo.item.nao.informado")); 
        }
        if (Validacoes.ehNullOuVazio(entidade.getNumug())){
            throw new LyceumException(getErrorMessage("lyceum.ay_itemesbococc.cadastro.campo.numug.nao.informado")); 
        }
        if (Validacoes.ehNullOuVazio(entidade.getItemcc())){
            throw new LyceumException(getErrorMessage("lyceum.ay_itemesbococc.cadastro.campo.itemcc.nao.informado")); 
        }
    }


    /**
     * Enforces maximum lengths on the decimal text of numeric fields and on string fields; null
     * fields are skipped here because validarNull handles presence. The minus sign counts: item
     * -12 gives "-12" (3 chars) and passes, while 1000 or -123 gives 4 chars and throws. For numug
     * only 0 to 9 pass, since -1 already has length 2.
     */
    protected void validarTamanhoCampos(Ay_itemesbococc entidade){
        // esboco_id has no length check in this method, so any value accepted by validarNull
        // passes here.
        if (entidade.getItem() != null){
			if(entidade.getItem().toString().length() > 3){
				throw new LyceumException(getErrorMessage("lyceum.ay_itemesbococc.cadastro.tamanho.campo.item.nao.permitido"));
			}
        }
        if (entidade.getNumug() != null){
			if(entidade.getNumug().toString().length() > 1){
				throw new LyceumException(getErrorMessage("lyceum.ay_itemesbococc.cadastro.tamanho.campo.numug.nao.permitido"));
			}
        }
        if (entidade.getItemcc() != null){
			if(entidade.getItemcc().length() > 15){
				throw new LyceumException(getErrorMessage("lyceum.ay_itemesbococc.cadastro.tamanho.campo.itemcc.nao.permitido"));
			}
        }
        if (entidade.getConteudo() != null){
			if(entidade.getConteudo().length() > 20){
				throw new LyceumException(getErrorMessage("lyceum.ay_itemesbococc.cadastro.tamanho.campo.conteudo.nao.permitido"));
			}
        }
        if (entidade.getHidden() != null){
			if(entidade.getHidden().length() > 1){
				throw new LyceumException(getErrorMessage("lyceum.ay_itemesbococc.cadastro.tamanho.campo.hidden.nao.permitido"));
			}
        }
    }


	@Override
    protected void validarCampos(Ay_itemesbococc entidadeVelha, Ay_itemesbococc entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);


		} else if (operacao == OperacaoDAO.REMOCAO){
			// On removal only entidadeVelha is examined; entidadeNova is not used in this branch.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);

		} else if (operacao == OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);


		}		
		
		//Implemente aqui outras validacoes caso se queira substituir as validacoes da classe de entidade.
	}
	
	
	@Override
    protected void validarPrimaryKey(Ay_itemesbococc entidadeVelha, Ay_itemesbococc entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO){
			// The null test comes first so existePK is never asked about a null key; the ||
			// short-circuits.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ay_itemesbococc.class)){
				throw new LyceumException(getErrorMessage("lyceum.ay_itemesbococc.cadastro.itemesbococc.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO){
			if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ay_itemesbococc.class)){
				throw new LyceumException(getErrorMessage("lyceum.ay_itemesbococc.cadastro.itemesbococc.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO){
			if ((entidadeNova.getPK() != null) && getRepositorio().existePK(entidadeNova.getPK(), Ay_itemesbococc.class)){
				throw new LyceumException(getErrorMessage("lyceum.ay_itemesbococc.cadastro.itemesbococc.ja.cadastrado"));
			}
		}
	}
	 /**
	  * Confirms the new itemcc exists in AY_ITEMCC for insertion and alteration; removal is not
	  * checked. A null itemcc skips the lookup, and on alteration an unchanged itemcc also skips
	  * it, which avoids a query and keeps rows editable when the referenced value is unchanged.
	  */
	 protected void validarForeignKeyItemesbococcItemccFk(Ay_itemesbococc entidadeVelha, Ay_itemesbococc entidadeNova, OperacaoDAO operacao){
	 
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)){
			if(entidadeNova.getItemcc() == null){
				return;
			}else if((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getItemcc().equals(entidadeVelha.getItemcc()))){
				return;
			}else{
				// SELECT DISTINCT 1 with a named parameter only tests existence; the value is
				// bound through the params map rather than concatenated into the SQL. Example:
				// itemcc "A1" binds :itemcc = "A1" and succeeds if any AY_ITEMCC row has ITEMCC =
				// 'A1'.
				String query = " SELECT DISTINCT 1 FROM AY_ITEMCC WHERE  AY_ITEMCC.ITEMCC = :itemcc ";
				
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("itemcc", entidadeNova.getItemcc());
				if(!getRepositorio().existeRegistroSql(query.toString(), params)){
					// The message key is assembled from the operation name, e.g.
					// "lyceum.ay_itemesbococc.cadastro." + "insercao" +
					// ".nao.permitida.nao.existe.itemcc.associado.a.itemesbococc" when the
					// operation prints as INSERCAO.
					throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_itemesbococc.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.itemcc.associado.a.itemesbococc").toString()));
				}
				
			}
		}
	}
	 /**
	  * Confirms that the pair (item, esboco_id) exists in AY_ITEMESBOCO. Either part being null
	  * skips the lookup entirely. On alteration the lookup is skipped only when both parts equal
	  * the old values; changing either one alone triggers it.
	  */
	 protected void validarForeignKeyItemesbococcItemesbocoFk(Ay_itemesbococc entidadeVelha, Ay_itemesbococc entidadeNova, OperacaoDAO operacao){
	 
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)){
			if(entidadeNova.getItem() == null || entidadeNova.getEsboco_id() == null){
				return;
			}else if((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getItem().equals(entidadeVelha.getItem()) && entidadeNova.getEsboco_id().equals(entidadeVelha.getEsboco_id()))){
				return;
			}else{
				// Both columns must match in the same row; for item 5 and esboco_id 42 the query
				// asks for an AY_ITEMESBOCO row with ITEM = 5 AND ESBOCO_ID = 42.
				String query = " SELECT DISTINCT 1 FROM AY_ITEMESBOCO WHERE  AY_ITEMESBOCO.ITEM = :item  AND  AY_ITEMESBOCO.ESBOCO_ID = :esboco_id ";
				
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("item", entidadeNova.getItem());
				params.put("esboco_id", entidadeNova.getEsboco_id());
				if(!getRepositorio().existeRegistroSql(query.toString(), params)){
					throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_itemesbococc.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.itemesboco.associado.a.itemesbococc").toString()));
				}
				
			}
		}
	}
	

	@Override
	protected void validarForeignKey(Ay_itemesbococc entidadeVelha, Ay_itemesbococc entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyItemesbococcItemccFk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyItemesbococcItemesbocoFk(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ay_itemesbococc entidade){
		//Se nao existe Execucao de PrI entao retornar null
		if ( !existeEP("a_APrI_AY_ITEMESBOCOCC") ){
		   return null;
		}

		// The connection comes from the repository and is not closed here; only the
		// CallableStatement is closed, by the try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_ITEMESBOCOCC(?,?,?,?,?,?,?)}")){
			// Parameter 1 is sent as SQL NULL and registered as output, so the procedure can
			// report an error string there.
			stmt.setString(1, null);
			// Boxed numeric fields become BigDecimal for NUMERIC parameters, and a null field is
			// sent as SQL NULL.
			stmt.setBigDecimal(2,entidade.getEsboco_id() != null ? new BigDecimal(entidade.getEsboco_id()) : null);
			stmt.setBigDecimal(3,entidade.getItem() != null ? new BigDecimal(entidade.getItem()) : null);
			stmt.setBigDecimal(4,entidade.getNumug() != null ? new BigDecimal(entidade.getNumug()) : null);
			stmt.setString(5,entidade.getItemcc());
			stmt.setString(6,entidade.getConteudo());
			stmt.setString(7,entidade.getHidden());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);

    		// getInt, getShort and getByte return 0 when the output is SQL NULL, so a null written
    		// by the procedure arrives in the entity as 0. A returned value outside the range of
    		// short or byte cannot be read back into item or numug this way.
    		entidade.setEsboco_id(stmt.getInt(2));
    		entidade.setItem(stmt.getShort(3));
    		entidade.setNumug(stmt.getByte(4));
    		entidade.setItemcc(stmt.getString(5));
    		entidade.setConteudo(stmt.getString(6));
    		entidade.setHidden(stmt.getString(7));

		} catch ( SQLException e ) {
			// Whatever the error code, the SQLException is rethrown as TechneApplicationException
			// carrying only its message, not the original exception.
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePoI(Ay_itemesbococc entidade){
		//Se nao existe Execucao de PoI entao retornar null
		if ( !existeEP("a_APoI_AY_ITEMESBOCOCC") ){
		   return null;
		}

		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_ITEMESBOCOCC(?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidade.getEsboco_id() != null ? new BigDecimal(entidade.getEsboco_id()) : null);
			stmt.setBigDecimal(3,entidade.getItem() != null ? new BigDecimal(entidade.getItem()) : null);
			stmt.setBigDecimal(4,entidade.getNumug() != null ? new BigDecimal(entidade.getNumug()) : null);
			stmt.setString(5,entidade.getItemcc());
			stmt.setString(6,entidade.getConteudo());
			stmt.setString(7,entidade.getHidden());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);


		} catch ( SQLException e ) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePrU(Ay_itemesbococc entidadeNova, Ay_itemesbococc entidadeVelha){
		//Se nao existe Execucao de PrU entao retornar null
		if ( !existeEP("a_APrU_AY_ITEMESBOCOCC") ){
		   return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Parameter positions must stay aligned with the procedure signature: 2 to 7 and 8 to 13
		// use the same column order (esboco_id, item, numug, itemcc, conteudo, hidden).
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_ITEMESBOCOCC(?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidadeVelha.getEsboco_id() != null ? new BigDecimal(entidadeVelha.getEsboco_id()) : null);
			stmt.setBigDecimal(3,entidadeVelha.getItem() != null ? new BigDecimal(entidadeVelha.getItem()) : null);
			stmt.setBigDecimal(4,entidadeVelha.getNumug() != null ? new BigDecimal(entidadeVelha.getNumug()) : null);
			stmt.setString(5,entidadeVelha.getItemcc());
			stmt.setString(6,entidadeVelha.getConteudo());
			stmt.setString(7,entidadeVelha.getHidden());
			stmt.setBigDecimal(8,entidadeNova.getEsboco_id() != null ? new BigDecimal(entidadeNova.getEsboco_id()) : null);
			stmt.setBigDecimal(9,entidadeNova.getItem() != null ? new BigDecimal(entidadeNova.getItem()) : null);
			stmt.setBigDecimal(10,entidadeNova.getNumug() != null ? new BigDecimal(entidadeNova.getNumug()) : null);
			stmt.setString(11,entidadeNova.getItemcc());
			stmt.setString(12,entidadeNova.getConteudo());
			stmt.setString(13,entidadeNova.getHidden());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);

    		// The same 0-for-NULL behavior of the JDBC numeric getters applies to the rewritten
    		// new row.
    		entidadeNova.setEsboco_id(stmt.getInt(8));
    		entidadeNova.setItem(stmt.getShort(9));
    		entidadeNova.setNumug(stmt.getByte(10));
    		entidadeNova.setItemcc(stmt.getString(11));
    		entidadeNova.setConteudo(stmt.getString(12));
    		entidadeNova.setHidden(stmt.getString(13));

		} catch ( SQLException e ) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePoU(Ay_itemesbococc entidadeNova, Ay_itemesbococc entidadeVelha){
		//Se nao existe Execucao de PoU entao retornar null
		if ( !existeEP("a_APoU_AY_ITEMESBOCOCC") ){
		   return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_ITEMESBOCOCC(?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidadeVelha.getEsboco_id() != null ? new BigDecimal(entidadeVelha.getEsboco_id()) : null);
			stmt.setBigDecimal(3,entidadeVelha.getItem() != null ? new BigDecimal(entidadeVelha.getItem()) : null);
			stmt.setBigDecimal(4,entidadeVelha.getNumug() != null ? new BigDecimal(entidadeVelha.getNumug()) : null);
			stmt.setString(5,entidadeVelha.getItemcc());
			stmt.setString(6,entidadeVelha.getConteudo());
			stmt.setString(7,entidadeVelha.getHidden());
			stmt.setBigDecimal(8,entidadeNova.getEsboco_id() != null ? new BigDecimal(entidadeNova.getEsboco_id()) : null);
			stmt.setBigDecimal(9,entidadeNova.getItem() != null ? new BigDecimal(entidadeNova.getItem()) : null);
			stmt.setBigDecimal(10,entidadeNova.getNumug() != null ? new BigDecimal(entidadeNova.getNumug()) : null);
			stmt.setString(11,entidadeNova.getItemcc());
			stmt.setString(12,entidadeNova.getConteudo());
			stmt.setString(13,entidadeNova.getHidden());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);


		} catch ( SQLException e ) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePrD(Ay_itemesbococc entidade){
		//Se nao existe Execucao de PrD entao retornar null
		if ( !existeEP("a_APrD_AY_ITEMESBOCOCC") ){
		   return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_ITEMESBOCOCC(?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidade.getEsboco_id() != null ? new BigDecimal(entidade.getEsboco_id()) : null);
			stmt.setBigDecimal(3,entidade.getItem() != null ? new BigDecimal(entidade.getItem()) : null);
			stmt.setBigDecimal(4,entidade.getNumug() != null ? new BigDecimal(entidade.getNumug()) : null);
			stmt.setString(5,entidade.getItemcc());
			stmt.setString(6,entidade.getConteudo());
			stmt.setString(7,entidade.getHidden());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.CHAR);
			stmt.execute();
			erro = stmt.getString(1);

    		entidade.setEsboco_id(stmt.getInt(2));
    		entidade.setItem(stmt.getShort(3));
    		entidade.setNumug(stmt.getByte(4));
    		entidade.setItemcc(stmt.getString(5));
    		entidade.setConteudo(stmt.getString(6));
    		entidade.setHidden(stmt.getString(7));

		} catch ( SQLException e ) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	@Override
	protected String executePoD(Ay_itemesbococc entidade){
		//Se nao existe Execucao de PoD entao retornar null
		if ( !existeEP("a_APoD_AY_ITEMESBOCOCC") ){
		   return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_ITEMESBOCOCC(?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidade.getEsboco_id() != null ? new BigDecimal(entidade.getEsboco_id()) : null);
			stmt.setBigDecimal(3,entidade.getItem() != null ? new BigDecimal(entidade.getItem()) : null);
			stmt.setBigDecimal(4,entidade.getNumug() != null ? new BigDecimal(entidade.getNumug()) : null);
			stmt.setString(5,entidade.getItemcc());
			stmt.setString(6,entidade.getConteudo());
			stmt.setString(7,entidade.getHidden());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);


		} catch ( SQLException e ) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
		// Stays "" only if the procedure ran without errors and getString returned an empty
		// string; a SQL NULL in parameter 1 yields null, the same value that signals an absent
		// procedure.
		return erro;
	}



}
