/*
 * Holds the rules for storing rows of LY_LAYOUT_IMP_REGISTROS: a fixed column description, message
 * lookup with Portuguese fallback texts, validation hooks and optional stored procedure calls. The
 * validation hooks receive the old entity, the new entity and an OperacaoDAO, and each check
 * throws LyceumException at the first rule broken. Every message comes from getErrorMessage. Each
 * execute method first asks existeEP whether its procedure exists and returns null if it does not.
 * Otherwise it passes an error slot in position 1 followed by the entity's ten columns and returns
 * the text left in that slot. The APr variants also copy the procedure's output values back into
 * the entity, while the APo variants read only the error slot.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_layout_imp_registros;

/**
 * Abstract, so it is used through a concrete subclass; it is typed on Ly_layout_imp_registros,
 * which every hook below receives as entidade, entidadeVelha or entidadeNova.
 */
public abstract class ServicoLayoutImpRegistrosDAOBase extends ServicoDAO<Ly_layout_imp_registros>
{

        /**
         * Returns the physical table name; the same name is embedded in every stored procedure
         * name the execute methods call, so a rename has to touch both.
         */
        public String getTabela()
        {
                return "LY_LAYOUT_IMP_REGISTROS";
        }

        /**
         * Builds a new list on each call describing the ten columns in table order, each as a
         * DataMap with nomeColuna, tipoColuna and tamanhoColuna. The tamanhoColuna values are the
         * limits validarTamanhoCampos enforces by hand (15, 3, 50, 15, 15, 3, 3, 255, 1, 20), and
         * the order matches parameters 2 to 11 of the single-entity procedure calls, so a column
         * change must be made in all three places.
         */
        public List<DataMap> getDefinicaoColunas()
        {
                List<DataMap> listaColunas = new ArrayList<DataMap>();
		
                DataMap layout = new DataMap();
                layout.put("nomeColuna", "LAYOUT");
                layout.put("tipoColuna", "T_ALFASMALL");
                layout.put("tamanhoColuna", 15);
                listaColunas.add(layout);
                    
                DataMap ordem = new DataMap();
                ordem.put("nomeColuna", "ORDEM");
                // For the numeric columns tamanhoColuna 3 is a digit count: validarTamanhoCampos
                // checks toString().length() > 3 on ordem and both posicao fields.
                ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
                ordem.put("tamanhoColuna", 3);
                listaColunas.add(ordem);
                    
                DataMap nome_campo = new DataMap();
                nome_campo.put("nomeColuna", "NOME_CAMPO");
                nome_campo.put("tipoColuna", "T_ALFAMEDIUM");
                nome_campo.put("tamanhoColuna", 50);
                listaColunas.add(nome_campo);
                    
                DataMap tipo_campo = new DataMap();
                tipo_campo.put("nomeColuna", "TIPO_CAMPO");
                tipo_campo.put("tipoColuna", "T_ALFASMALL");
                tipo_campo.put("tamanhoColuna", 15);
                listaColunas.add(tipo_campo);
                    
                DataMap indice_campo = new DataMap();
                indice_campo.put("nomeColuna", "INDICE_CAMPO");
                indice_campo.put("tipoColuna", "T_ALFASMALL");
                indice_campo.put("tamanhoColuna", 15);
                listaColunas.add(indice_campo);
                    
                DataMap posicao_inicial = new DataMap();
                posicao_inicial.put("nomeColuna", "POSICAO_INICIAL");
                posicao_inicial.put("tipoColuna", "T_NUMERO_PEQUENO");
                posicao_inicial.put("tamanhoColuna", 3);
                listaColunas.add(posicao_inicial);
                    
                DataMap posicao_final = new DataMap();
                posicao_final.put("nomeColuna", "POSICAO_FINAL");
                posicao_final.put("tipoColuna", "T_NUMERO_PEQUENO");
                posicao_final.put("tamanhoColuna", 3);
                listaColunas.add(posicao_final);
                    
                DataMap valor_padrao = new DataMap();
                valor_padrao.put("nomeColuna", "VALOR_PADRAO");
                valor_padrao.put("tipoColuna", "T_ALFA_HUGE");
                valor_padrao.put("tamanhoColuna", 255);
                listaColunas.add(valor_padrao);
                    
                DataMap referencia = new DataMap();
                referencia.put("nomeColuna", "REFERENCIA");
                // referencia holds one character of type T_SIMNAO; validarNull requires it, unlike
                // texto_chave below, which may be null.
                referencia.put("tipoColuna", "T_SIMNAO");
                referencia.put("tamanhoColuna", 1);
                listaColunas.add(referencia);
                    
                DataMap texto_chave = new DataMap();
                texto_chave.put("nomeColuna", "TEXTO_CHAVE");
                texto_chave.put("tipoColuna", "T_CODIGO");
                texto_chave.put("tamanhoColuna", 20);
                listaColunas.add(texto_chave);
                    			
                // Callers receive a fresh mutable list, so changing it does not affect later
                // calls.
                return listaColunas;
        }

        /**
         * Resolves a message key to display text. For each key this table uses, it asks
         * MensagemLyceum first and accepts the result only when it differs from the key, treating
         * an echo of the key as no message found; otherwise it returns the hard-coded Portuguese
         * text. A key outside the chain comes back unchanged, and a null key throws
         * NullPointerException at the first equals call.
         */
        public String getErrorMessage(String chave)
        {
		// Keys follow lyceum.ly_layout_imp_registros.cadastro plus campo.<name>.nao.informado for
		// missing values or tamanho.campo.<name>.nao.permitido for oversized ones; only the five
		// fields validarNull checks have a nao.informado entry.
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.campo.layout.nao.informado" ) )
        	{
            		// Example: if MensagemLyceum.get returns the key string itself, the test is
            		// false and the fallback text in the else branch is returned.
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Campo layout não informado.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.layout.nao.permitido" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Tamanho do campo layout não permitido.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.campo.ordem.nao.informado" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Campo ordem não informado.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.ordem.nao.permitido" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Tamanho do campo ordem não permitido.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.campo.nome_campo.nao.informado" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Campo nome_campo não informado.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.nome_campo.nao.permitido" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Tamanho do campo nome_campo não permitido.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.campo.tipo_campo.nao.informado" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Campo tipo_campo não informado.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.tipo_campo.nao.permitido" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Tamanho do campo tipo_campo não permitido.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.indice_campo.nao.permitido" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Tamanho do campo indice_campo não permitido.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.posicao_inicial.nao.permitido" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Tamanho do campo posicao_inicial não permitido.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.posicao_final.nao.permitido" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Tamanho do campo posicao_final não permitido.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.valor_padrao.nao.permitido" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Tamanho do campo valor_padrao não permitido.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.campo.referencia.nao.informado" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Campo referencia não informado.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.referencia.nao.permitido" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Tamanho do campo referencia não permitido.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.texto_chave.nao.permitido" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Tamanho do campo texto_chave não permitido.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.layoutimpregistros.nao.cadastrado" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "LayoutImpRegistros não cadastrado.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.layoutimpregistros.ja.cadastrado" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "LayoutImpRegistros já cadastrado.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.insercao.nao.permitida.nao.existe.layoutimportacao.associado.a.layoutimpregistros" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Inserção não permitida: não existe LayoutImportacao associado a LayoutImpRegistros.";
        	}	
        	else
		if ( chave.equals ( "lyceum.ly_layout_imp_registros.cadastro.alteracao.nao.permitida.nao.existe.layoutimportacao.associado.a.layoutimpregistros" ) )
        	{
            		if ( !chave.equals ( MensagemLyceum.get ( chave ) ) )
                		return MensagemLyceum.get ( chave );
                	else
                		return "Alteração não permitida: não existe LayoutImportacao associado a LayoutImpRegistros.";
        	}	
        	else
                return chave;
        }

        /**
         * Throws on the first of layout, ordem, nome_campo, tipo_campo or referencia that
         * Validacoes.ehNullOuVazio flags, in that order, so one message is reported per call.
         * indice_campo, posicao_inicial, posicao_final, valor_padrao and texto_chave are not
         * checked here.
         */
        protected void validarNull ( Ly_layout_imp_registros entidade, boolean validaIdentity )
        {
        	if ( Validacoes.ehNullOuVazio ( entidade.getLayout () ) )
                 throw new LyceumException (  ( this.getErrorMessage ( "lyceum.ly_layout_imp_registros.cadastro.campo.layout.nao.informado" ) ) );
		if ( Validacoes.ehNullOuVazio ( entidade.getOrdem () ) )
                 throw new LyceumException (  ( this.getErrorMessage ( "lyceum.ly_layout_imp_registros.cadastro.campo.ordem.nao.informado" ) ) );
		if ( Validacoes.ehNullOuVazio ( entidade.getNome_campo () ) )
                 throw new LyceumException (  ( this.getErrorMessage ( "lyceum.ly_layout_imp_registros.cadastro.campo.nome_campo.nao.informado" ) ) );
		if ( Validacoes.ehNullOuVazio ( entidade.getTipo_campo () ) )
                 throw new LyceumException (  ( this.getErrorMessage ( "lyceum.ly_layout_imp_registros.cadastro.campo.tipo_campo.nao.informado" ) ) );
		if ( Validacoes.ehNullOuVazio ( entidade.getReferencia () ) )
                 throw new LyceumException (  ( this.getErrorMessage ( "lyceum.ly_layout_imp_registros.cadastro.campo.referencia.nao.informado" ) ) );
        }

        /**
         * Checks each non-null field against its column size and throws on the first that is too
         * long, in column order; null fields are skipped here and left to validarNull. Text fields
         * are measured by length(), so a layout of "ABCDEFGHIJKLMNOP" (16 characters) fails the 15
         * limit.
         */
        protected void validarTamanhoCampos ( Ly_layout_imp_registros entidade )
        {
        	if ( entidade.getLayout () != null )
                 if ( entidade.getLayout ().length () > 15 )
                  throw new LyceumException (  ( this.getErrorMessage ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.layout.nao.permitido" ) ) );
		// Numeric fields are measured by the length of their decimal text, sign included: ordem
		// 999 gives "999" and passes, 1000 gives "1000" and fails, and -100 also fails because the
		// minus sign makes four characters.
		if ( entidade.getOrdem () != null )
                 if ( entidade.getOrdem ().toString ().length () > 3 )
                  throw new LyceumException (  ( this.getErrorMessage ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.ordem.nao.permitido" ) ) );
		if ( entidade.getNome_campo () != null )
                 if ( entidade.getNome_campo ().length () > 50 )
                  throw new LyceumException (  ( this.getErrorMessage ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.nome_campo.nao.permitido" ) ) );
		if ( entidade.getTipo_campo () != null )
                 if ( entidade.getTipo_campo ().length () > 15 )
                  throw new LyceumException (  ( this.getErrorMessage ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.tipo_campo.nao.permitido" ) ) );
		// indice_campo is text despite sharing the 15 limit with layout and tipo_campo; only ordem
		// and the two posicao fields go through toString().
		if ( entidade.getIndice_campo () != null )
                 if ( entidade.getIndice_campo ().length () > 15 )
                  throw new LyceumException (  ( this.getErrorMessage ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.indice_campo.nao.permitido" ) ) );
		if ( entidade.getPosicao_inicial () != null )
                 if ( entidade.getPosicao_inicial ().toString ().length () > 3 )
                  throw new LyceumException (  ( this.getErrorMessage ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.posicao_inicial.nao.permitido" ) ) );
		if ( entidade.getPosicao_final () != null )
                 if ( entidade.getPosicao_final ().toString ().length () > 3 )
                  throw new LyceumException (  ( this.getErrorMessage ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.posicao_final.nao.permitido" ) ) );
		if ( entidade.getValor_padrao () != null )
                 if ( entidade.getValor_padrao ().length () > 255 )
                  throw new LyceumException (  ( this.getErrorMessage ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.valor_padrao.nao.permitido" ) ) );
		// referencia must be at most one character, matching its tamanhoColuna of 1.
		if ( entidade.getReferencia () != null )
                 if ( entidade.getReferencia ().length () > 1 )
                  throw new LyceumException (  ( this.getErrorMessage ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.referencia.nao.permitido" ) ) );
		if ( entidade.getTexto_chave () != null )
                 if ( entidade.getTexto_chave ().length () > 20 )
                  throw new LyceumException (  ( this.getErrorMessage ( "lyceum.ly_layout_imp_registros.cadastro.tamanho.campo.texto_chave.nao.permitido" ) ) );
        }

        /**
         * Chooses which entity to check by operation: insertion checks only the new entity,
         * removal only the old one, and alteration checks both, new first, so a bad new value is
         * reported before any problem in the stored row. Any other operation value passes without
         * checks. Within each entity the null check runs before the size check.
         */
        @Override
        protected void validarCampos(Ly_layout_imp_registros entidadeVelha,Ly_layout_imp_registros entidadeNova, OperacaoDAO operacao)
        {
                if (operacao == OperacaoDAO.INSERCAO)
                {
                        this.validarNull ( entidadeNova, false );
                        this.validarTamanhoCampos(entidadeNova);
                }
                else if (operacao == OperacaoDAO.REMOCAO)
                {
                        // Removal validates the entity being deleted, so a row missing a required
                        // field or holding an oversized value is rejected on this path too.
                        this.validarNull ( entidadeVelha, true );
                        this.validarTamanhoCampos(entidadeVelha);
                }
                else if (operacao == OperacaoDAO.ALTERACAO)
                {
                        this.validarNull ( entidadeNova, true );
                        this.validarTamanhoCampos(entidadeNova);
                        // The old entity is validated as well, so an alteration fails if the old
                        // row breaks a rule, even when the new values are valid.
                        this.validarNull ( entidadeVelha, true );
                        this.validarTamanhoCampos(entidadeVelha);
                }
        }

        /**
         * Checks key existence through the repository. Removal demands a non-null key that exists;
         * alteration fails only when the new key is non-null and absent; insertion fails only when
         * the new key is non-null and already present. A null key therefore passes both insertion
         * and alteration here.
         */
        @Override
        protected void validarPrimaryKey(Ly_layout_imp_registros entidadeVelha, Ly_layout_imp_registros entidadeNova, OperacaoDAO operacao)
        {
                if (operacao == OperacaoDAO.REMOCAO)
                {
                        // The null test comes first, so existePK is not called with a null key on
                        // removal; a null key is reported as not registered.
                        if(entidadeVelha.getPK() == null ||
                                !getRepositorio().existePK(entidadeVelha.getPK(), Ly_layout_imp_registros.class))
                                throw new LyceumException (this.getErrorMessage("lyceum.ly_layout_imp_registros.cadastro.layoutimpregistros.nao.cadastrado"));
                }
                else if (operacao == OperacaoDAO.ALTERACAO)
                {
                        // On alteration only the new entity's key is looked up, so the check is
                        // against the target key, not the key of entidadeVelha.
                        if(entidadeNova.getPK() != null &&
                                !getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_imp_registros.class))
                                throw new LyceumException (this.getErrorMessage("lyceum.ly_layout_imp_registros.cadastro.layoutimpregistros.nao.cadastrado"));

                }
                else if (operacao == OperacaoDAO.INSERCAO)
                {
                        // Insertion with a key that already exists is rejected as already
                        // registered; an absent key lets the insert proceed.
                        if(entidadeNova.getPK() != null &&
                                getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_imp_registros.class))
                                throw new LyceumException (this.getErrorMessage("lyceum.ly_layout_imp_registros.cadastro.layoutimpregistros.ja.cadastrado"));

                }
        }

        /**
         * Validates the reference from layout to LY_LAYOUT_IMPORTACAO.LAYOUT on insertion and
         * alteration only; removal is not checked here. It returns early when the new layout is
         * null or, on alteration, unchanged from the old one, so the database is queried only for
         * a new or changed value.
         */
        protected void validarForeignKeyFkLoutImpRegLoutImp ( Ly_layout_imp_registros entidadeVelha,Ly_layout_imp_registros entidadeNova, OperacaoDAO operacao )
        {
		if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO )
		{
			// A null layout is not looked up at all; requiring a value is validarNull's job, not
			// this method's.
			if ( entidadeNova.getLayout() == null )
                           return;
                        // The unchanged test uses String.equals, so case matters. Example: old
                        // "CSV" to new "CSV" returns here, while old "CSV" to new "csv" runs the
                        // query.
                        if ( operacao == OperacaoDAO.ALTERACAO && entidadeNova.getLayout().equals(entidadeVelha.getLayout() ) )
                            return;
                            
                        // DISTINCT 1 only has to show that at least one LY_LAYOUT_IMPORTACAO row
                        // carries this layout; the value is bound through the :layout named
                        // parameter rather than concatenated into the text.
                        String query = " SELECT DISTINCT 1 FROM LY_LAYOUT_IMPORTACAO WHERE " +
                                "  LY_LAYOUT_IMPORTACAO.LAYOUT = :layout ";

                        // The map key layout matches the :layout marker in the query text.
                        Map <String, Object> params = new HashMap<String, Object>();
                        params.put("layout", entidadeNova.getLayout());

                        // When no row is found, the message key is assembled from the operation's
                        // toString lowercased, which yields the insercao or alteracao keys in
                        // getErrorMessage when the names match; any other text makes
                        // getErrorMessage return the assembled key unchanged.
                        if (!getRepositorio().existeRegistroSql( query.toString(), params))
                            throw new LyceumException (this.getErrorMessage ("lyceum.ly_layout_imp_registros.cadastro." + operacao.toString ().toLowerCase () + ".nao.permitida.nao.existe.layoutimportacao.associado.a.layoutimpregistros").toString ());

		}
       	}

        /**
         * Delegates to the table's single foreign key check, passing the old and new entities and
         * the operation through as received.
         */
        @Override
        protected void validarForeignKey(Ly_layout_imp_registros entidadeVelha, Ly_layout_imp_registros entidadeNova, OperacaoDAO operacao)
        {
		validarForeignKeyFkLoutImpRegLoutImp ( entidadeVelha, entidadeNova, operacao );

        }

        /**
         * Runs procedure a_APrI_LY_LAYOUT_IMP_REGISTROS when existeEP finds it and returns null
         * otherwise. Position 1 is an in/out error slot sent as null. Positions 2 to 11 carry the
         * entity's ten columns and are registered as outputs too, so the procedure can replace any
         * value, and the entity is overwritten in place with what it returns. The return value is
         * the text left in position 1.
         */
        @Override
        protected String executePrI(Ly_layout_imp_registros entidade)
        {
                // Padrão para procedures a_Apr_TABELA
                if (!this.existeEP("a_APrI_LY_LAYOUT_IMP_REGISTROS"))
                        return null;

                // The connection is taken from the repository and is not closed here; only the
                // CallableStatement is closed, by the try-with-resources block.
                Connection conn = getRepositorio().getConnection();
                String erro = "";
                // The eleven placeholders are positions 1 to 11, and the JDBC {call ...} escape
                // syntax lets the driver translate this into its own procedure call.
                try (CallableStatement  stmt = conn.prepareCall("{call a_APrI_LY_LAYOUT_IMP_REGISTROS(?,?,?,?,?,?,?,?,?,?,?)}"))
                {

                    //Parâmetros do tipo IN:
                    stmt.setString (1, null);
                    stmt.setString(2, entidade.getLayout());
                    // Numeric fields are sent as BigDecimal built from shortValue(): ordem 7 is
                    // sent as 7, and a null ordem is sent as SQL NULL through setBigDecimal(null).
                    stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()): null);
                    stmt.setString(4, entidade.getNome_campo());
                    stmt.setString(5, entidade.getTipo_campo());
                    stmt.setString(6, entidade.getIndice_campo());
                    stmt.setBigDecimal(7, entidade.getPosicao_inicial() != null ? new BigDecimal(entidade.getPosicao_inicial().shortValue()): null);
                    stmt.setBigDecimal(8, entidade.getPosicao_final() != null ? new BigDecimal(entidade.getPosicao_final().shortValue()): null);
                    stmt.setString(9, entidade.getValor_padrao());
                    stmt.setString(10, entidade.getReferencia());
                    stmt.setString(11, entidade.getTexto_chave());
                	
                    //Parâmetros do tipo OUT:
                    stmt.registerOutParameter (1, java.sql.Types.VARCHAR);
                    // Registering positions 2 to 11 as OUT is what makes them in/out parameters,
                    // and the getString and getShort reads after execute depend on it.
                    stmt.registerOutParameter (2, java.sql.Types.VARCHAR);
                    stmt.registerOutParameter (3, java.sql.Types.NUMERIC);
                    stmt.registerOutParameter (4, java.sql.Types.VARCHAR);
                    stmt.registerOutParameter (5, java.sql.Types.VARCHAR);
                    stmt.registerOutParameter (6, java.sql.Types.VARCHAR);
                    stmt.registerOutParameter (7, java.sql.Types.NUMERIC);
                    stmt.registerOutParameter (8, java.sql.Types.NUMERIC);
                    stmt.registerOutParameter (9, java.sql.Types.VARCHAR);
                    stmt.registerOutParameter (10, java.sql.Types.CHAR);
                    // Position 10, referencia, is registered as CHAR to match its one-character
                    // column; the other text positions use VARCHAR and the numeric ones NUMERIC.
                    stmt.registerOutParameter (11, java.sql.Types.VARCHAR);

                    //Executa a procedure
                    stmt.execute();

                    //Obtém o erro lançado na procedure (primeiro parâmetro de saída) e os valores devolvidos.
                    erro = stmt.getString(1);
                    // Every field is overwritten from the outputs, text fields included, so a
                    // procedure that leaves a value NULL clears that field in the entity.
                    entidade.setLayout(stmt.getString(2));
                    // getShort returns 0 when the procedure hands back SQL NULL. An ordem that was
                    // null before the call therefore comes back as 0, not null. posicao_inicial and
                    // posicao_final below are checked first and keep null.
                    entidade.setOrdem(stmt.getShort(3));
                    entidade.setNome_campo(stmt.getString(4));
                    entidade.setTipo_campo(stmt.getString(5));
                    entidade.setIndice_campo(stmt.getString(6));
                    // getObject is read first to detect SQL NULL, because getShort alone would
                    // give 0; the ternary keeps null in that case and boxes the short otherwise.
                    entidade.setPosicao_inicial(stmt.getObject(7) == null ? null : stmt.getShort(7));
                    entidade.setPosicao_final(stmt.getObject(8) == null ? null : stmt.getShort(8));
                    entidade.setValor_padrao(stmt.getString(9));
                    entidade.setReferencia(stmt.getString(10));
                    entidade.setTexto_chave(stmt.getString(11));
                	
                    // entidade has already been overwritten when this returns, even when the
                    // returned text reports an error; the text may be null if the procedure leaves
                    // the slot unset.
                    return erro;

                        }
                catch (SQLException e)
                        {
                     // Either branch wraps the driver's message in TechneApplicationException,
                     // which must be unchecked since the method declares no throws; only the
                     // message is passed on, not the SQL error code.
                     if (e.getErrorCode() > 50000)
                        throw new TechneApplicationException(e.getMessage());
                       else
                        throw new TechneApplicationException(e.getMessage());
                        }

        }

        /**
         * Runs a_APoI_LY_LAYOUT_IMP_REGISTROS with the same eleven inputs as the APrI call,
         * returning null if existeEP does not find it. Only position 1 is registered as output, so
         * the procedure can report an error text but cannot change the entity, which is left
         * exactly as passed in.
         */
        @Override
        protected String executePoI(Ly_layout_imp_registros entidade)
        {
                // Padrão para procedures a_Apo_TABELA
                if (!this.existeEP("a_APoI_LY_LAYOUT_IMP_REGISTROS"))
                        return null;

                Connection conn = getRepositorio().getConnection();
                String erro = "";
                // The parameter count and order must match the procedure's signature: the error
                // slot, then the ten columns in getDefinicaoColunas order.
                try (CallableStatement  stmt = conn.prepareCall("{call a_APoI_LY_LAYOUT_IMP_REGISTROS(?,?,?,?,?,?,?,?,?,?,?)}"))
                {

                    //Parâmetros do tipo IN:
                    stmt.setString (1, null);
                    stmt.setString(2, entidade.getLayout());
                    stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()): null);
                    stmt.setString(4, entidade.getNome_campo());
                    stmt.setString(5, entidade.getTipo_campo());
                    stmt.setString(6, entidade.getIndice_campo());
                    stmt.setBigDecimal(7, entidade.getPosicao_inicial() != null ? new BigDecimal(entidade.getPosicao_inicial().shortValue()): null);
                    stmt.setBigDecimal(8, entidade.getPosicao_final() != null ? new BigDecimal(entidade.getPosicao_final().shortValue()): null);
                    stmt.setString(9, entidade.getValor_padrao());
                    stmt.setString(10, entidade.getReferencia());
                    stmt.setString(11, entidade.getTexto_chave());
                        	
                    //Parâmetros do tipo OUT:
                    stmt.registerOutParameter (1, java.sql.Types.VARCHAR);

                    //Executa a procedure
                    stmt.execute();

                    //Obtém o erro lançado na procedure (primeiro parâmetro de saída).
                    erro = stmt.getString(1);
                	

                    // Returns only the error text; no field of entidade is read back after
                    // execution.
                    return erro;

                }
                catch (SQLException e)
                {
                    if (e.getErrorCode() > 50000)
                        throw new TechneApplicationException(e.getMessage());
                    else
                        throw new TechneApplicationException(e.getMessage());
                }

        }

        /**
         * Runs a_APrU_LY_LAYOUT_IMP_REGISTROS with twenty-one parameters: the error slot, the ten
         * old values in 2 to 11 and the ten new values in 12 to 21. The method takes entidadeNova
         * first, but the procedure receives the old values first. Only positions 1 and 12 to 21
         * are outputs, so the rewritten new values are copied back into entidadeNova while
         * entidadeVelha is left untouched.
         */
        @Override
        protected String executePrU(Ly_layout_imp_registros entidadeNova, Ly_layout_imp_registros entidadeVelha)
        {
                // Padrão para procedures a_Apr_TABELA
                if (!this.existeEP("a_APrU_LY_LAYOUT_IMP_REGISTROS"))
                        return null;

                Connection conn = getRepositorio().getConnection();
                String erro = "";
                try (CallableStatement  stmt = conn.prepareCall("{call a_APrU_LY_LAYOUT_IMP_REGISTROS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
                {

                    //Parâmetros do tipo IN:
                    stmt.setString (1, null);
                    // Positions 2 to 11 carry the old row and are input only; nothing is read back
                    // from them.
                    stmt.setString(2, entidadeVelha.getLayout());
                    stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()): null);
                    stmt.setString(4, entidadeVelha.getNome_campo());
                    stmt.setString(5, entidadeVelha.getTipo_campo());
                    stmt.setString(6, entidadeVelha.getIndice_campo());
                    stmt.setBigDecimal(7, entidadeVelha.getPosicao_inicial() != null ? new BigDecimal(entidadeVelha.getPosicao_inicial().shortValue()): null);
                    stmt.setBigDecimal(8, entidadeVelha.getPosicao_final() != null ? new BigDecimal(entidadeVelha.getPosicao_final().shortValue()): null);
                    stmt.setString(9, entidadeVelha.getValor_padrao());
                    stmt.setString(10, entidadeVelha.getReferencia());
                    stmt.setString(11, entidadeVelha.getTexto_chave());
                    // Positions 12 to 21 carry the new row in the same column order, offset by
                    // ten: layout is position 2 in the old block and 12 in the new one.
                    stmt.setString(12, entidadeNova.getLayout());
                    stmt.setBigDecimal(13, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()): null);
                    stmt.setString(14, entidadeNova.getNome_campo());
                    stmt.setString(15, entidadeNova.getTipo_campo());
                    stmt.setString(16, entidadeNova.getIndice_campo());
                    stmt.setBigDecimal(17, entidadeNova.getPosicao_inicial() != null ? new BigDecimal(entidadeNova.getPosicao_inicial().shortValue()): null);
                    stmt.setBigDecimal(18, entidadeNova.getPosicao_final() != null ? new BigDecimal(entidadeNova.getPosicao_final().shortValue()): null);
                    stmt.setString(19, entidadeNova.getValor_padrao());
                    stmt.setString(20, entidadeNova.getReferencia());
                    stmt.setString(21, entidadeNova.getTexto_chave());
                    //Parâmetros do tipo OUT:
                    stmt.registerOutParameter (1, java.sql.Types.VARCHAR);
                    // Only the new block is registered as output, which is why the read-back below
                    // uses positions 12 to 21.
                    stmt.registerOutParameter (12, java.sql.Types.VARCHAR);
                    stmt.registerOutParameter (13, java.sql.Types.NUMERIC);
                    stmt.registerOutParameter (14, java.sql.Types.VARCHAR);
                    stmt.registerOutParameter (15, java.sql.Types.VARCHAR);
                    stmt.registerOutParameter (16, java.sql.Types.VARCHAR);
                    stmt.registerOutParameter (17, java.sql.Types.NUMERIC);
                    stmt.registerOutParameter (18, java.sql.Types.NUMERIC);
                    stmt.registerOutParameter (19, java.sql.Types.VARCHAR);
                    stmt.registerOutParameter (20, java.sql.Types.CHAR);
                    stmt.registerOutParameter (21, java.sql.Types.VARCHAR);
                    //Executa a procedure
                    stmt.execute();

                    //Obtém o erro lançado na procedure (primeiro parâmetro de saída) e os valores devolvidos.
                    erro = stmt.getString(1);
                    // Each setter reads the matching position in the new block, so entidadeNova
                    // ends with whatever the procedure left in 12 to 21, NULL text included.
                    entidadeNova.setLayout(stmt.getString(12));
                    // getShort turns a SQL NULL ordem into 0 in entidadeNova; posicao_inicial and
                    // posicao_final keep null.
                    entidadeNova.setOrdem(stmt.getShort(13));
                    entidadeNova.setNome_campo(stmt.getString(14));
                    entidadeNova.setTipo_campo(stmt.getString(15));
                    entidadeNova.setIndice_campo(stmt.getString(16));
                    entidadeNova.setPosicao_inicial(stmt.getObject(17) == null ? null : stmt.getShort(17));
                    entidadeNova.setPosicao_final(stmt.getObject(18) == null ? null : stmt.getShort(18));
                    entidadeNova.setValor_padrao(stmt.getString(19));
                    entidadeNova.setReferencia(stmt.getString(20));
                    entidadeNova.setTexto_chave(stmt.getString(21));
                	

                    // Returns the error slot after entidadeNova has already been updated, so the
                    // caller sees the procedure's values even when an error text is reported.
                    return erro;

                }
                catch (SQLException e)
                {
                    if (e.getErrorCode() > 50000)
                        throw new TechneApplicationException(e.getMessage());
                    else
                        throw new TechneApplicationException(e.getMessage());
                }
        }

        /**
         * Runs a_APoU_LY_LAYOUT_IMP_REGISTROS with the same twenty-one-parameter layout as the
         * APrU call, old values in 2 to 11 and new values in 12 to 21, returning null if existeEP
         * does not find it. Only position 1 is an output, so neither entity is modified.
         */
        @Override
        protected String executePoU(Ly_layout_imp_registros entidadeNova, Ly_layout_imp_registros entidadeVelha)
        {
                // Padrão para procedures a_Apo_TABELA
                if (!this.existeEP("a_APoU_LY_LAYOUT_IMP_REGISTROS"))
                        return null;

                Connection conn = getRepositorio().getConnection();
                String erro = "";
                try (CallableStatement  stmt = conn.prepareCall("{call a_APoU_LY_LAYOUT_IMP_REGISTROS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
                {

                    //Parâmetros do tipo IN:
                    stmt.setString (1, null);
                    // The old block is bound first even though the method lists entidadeNova
                    // first; swapping the arguments at a call site would swap the blocks the
                    // procedure receives.
                    stmt.setString(2, entidadeVelha.getLayout());
                    stmt.setBigDecimal(3, entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()): null);
                    stmt.setString(4, entidadeVelha.getNome_campo());
                    stmt.setString(5, entidadeVelha.getTipo_campo());
                    stmt.setString(6, entidadeVelha.getIndice_campo());
                    stmt.setBigDecimal(7, entidadeVelha.getPosicao_inicial() != null ? new BigDecimal(entidadeVelha.getPosicao_inicial().shortValue()): null);
                    stmt.setBigDecimal(8, entidadeVelha.getPosicao_final() != null ? new BigDecimal(entidadeVelha.getPosicao_final().shortValue()): null);
                    stmt.setString(9, entidadeVelha.getValor_padrao());
                    stmt.setString(10, entidadeVelha.getReferencia());
                    stmt.setString(11, entidadeVelha.getTexto_chave());
                    stmt.setString(12, entidadeNova.getLayout());
                    stmt.setBigDecimal(13, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()): null);
                    stmt.setString(14, entidadeNova.getNome_campo());
                    stmt.setString(15, entidadeNova.getTipo_campo());
                    stmt.setString(16, entidadeNova.getIndice_campo());
                    stmt.setBigDecimal(17, entidadeNova.getPosicao_inicial() != null ? new BigDecimal(entidadeNova.getPosicao_inicial().shortValue()): null);
                    stmt.setBigDecimal(18, entidadeNova.getPosicao_final() != null ? new BigDecimal(entidadeNova.getPosicao_final().shortValue()): null);
                    stmt.setString(19, entidadeNova.getValor_padrao());
                    stmt.setString(20, entidadeNova.getReferencia());
                    stmt.setString(21, entidadeNova.getTexto_chave());
                    	
                    //Parâmetros do tipo OUT:
                    stmt.registerOutParameter (1, java.sql.Types.VARCHAR);

                    //Executa a procedure
                    stmt.execute();

                    //Obtém o erro lançado na procedure (primeiro parâmetro de saída).
                    erro = stmt.getString(1);
                	

                    // Returns only the error slot; both entities are exactly as they were passed
                    // in.
                    return erro;

                }
                catch (SQLException e)
                {
                    if (e.getErrorCode() > 50000)
                        throw new TechneApplicationException(e.getMessage());
                    else
                        throw new TechneApplicationException(e.getMessage());
                }

        }

        /**
         * Runs a_APrD_LY_LAYOUT_IMP_REGISTROS for a removal, returning null if existeEP does not
         * find it. It sends the single entity the same way as the insert call, and because
         * positions 2 to 11 are registered as outputs, the entity being removed is overwritten
         * with the values the procedure returns.
         */
        @Override
        protected String executePrD(Ly_layout_imp_registros entidade)
        {
                // Padrão para procedures a_Apr_TABELA
                if (!this.existeEP("a_APrD_LY_LAYOUT_IMP_REGISTROS"))
                        return null;

                Connection conn = getRepositorio().getConnection();
                String erro = "";
                try (CallableStatement  stmt = conn.prepareCall("{call a_APrD_LY_LAYOUT_IMP_REGISTROS(?,?,?,?,?,?,?,?,?,?,?)}"))
                {

                    //Parâmetros do tipo IN:
                    stmt.setString (1, null);
                    stmt.setString(2, entidade.getLayout());
                    stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()): null);
                    stmt.setString(4, entidade.getNome_campo());
                    stmt.setString(5, entidade.getTipo_campo());
                    stmt.setString(6, entidade.getIndice_campo());
                    stmt.setBigDecimal(7, entidade.getPosicao_inicial() != null ? new BigDecimal(entidade.getPosicao_inicial().shortValue()): null);
                    stmt.setBigDecimal(8, entidade.getPosicao_final() != null ? new BigDecimal(entidade.getPosicao_final().shortValue()): null);
                    stmt.setString(9, entidade.getValor_padrao());
                    stmt.setString(10, entidade.getReferencia());
                    stmt.setString(11, entidade.getTexto_chave());
                	
                    //Parâmetros do tipo OUT:
                    stmt.registerOutParameter (1, java.sql.Types.VARCHAR);
                    // This is the same output registration as in the insert call: the ten columns
                    // become in/out so they can be copied back into entidade.
                    stmt.registerOutParameter (2, java.sql.Types.VARCHAR);
                    stmt.registerOutParameter (3, java.sql.Types.NUMERIC);
                    stmt.registerOutParameter (4, java.sql.Types.VARCHAR);
                    stmt.registerOutParameter (5, java.sql.Types.VARCHAR);
                    stmt.registerOutParameter (6, java.sql.Types.VARCHAR);
                    stmt.registerOutParameter (7, java.sql.Types.NUMERIC);
                    stmt.registerOutParameter (8, java.sql.Types.NUMERIC);
                    stmt.registerOutParameter (9, java.sql.Types.VARCHAR);
                    stmt.registerOutParameter (10, java.sql.Types.CHAR);
                    stmt.registerOutParameter (11, java.sql.Types.VARCHAR);

                    //Executa a procedure
                    stmt.execute();

                    //Obtém o erro lançado na procedure (primeiro parâmetro de saída) e os valores devolvidos.
                    erro = stmt.getString(1);
                    entidade.setLayout(stmt.getString(2));
                    // getShort turns a SQL NULL ordem into 0; posicao_inicial and posicao_final
                    // keep null.
                    entidade.setOrdem(stmt.getShort(3));
                    entidade.setNome_campo(stmt.getString(4));
                    entidade.setTipo_campo(stmt.getString(5));
                    entidade.setIndice_campo(stmt.getString(6));
                    entidade.setPosicao_inicial(stmt.getObject(7) == null ? null : stmt.getShort(7));
                    entidade.setPosicao_final(stmt.getObject(8) == null ? null : stmt.getShort(8));
                    entidade.setValor_padrao(stmt.getString(9));
                    entidade.setReferencia(stmt.getString(10));
                    entidade.setTexto_chave(stmt.getString(11));
                	
                    // Returns the error slot after entidade has been overwritten, so the caller
                    // gets the procedure's values even when an error text is reported.
                    return erro;

                }
                catch (SQLException e)
                {
                    if (e.getErrorCode() > 50000)
                        throw new TechneApplicationException(e.getMessage());
                    else
                        throw new TechneApplicationException(e.getMessage());
                }
        }

        /**
         * Runs a_APoD_LY_LAYOUT_IMP_REGISTROS for a removal with the same eleven inputs, returning
         * null if existeEP does not find it. Only the error slot is read back, so entidade is not
         * changed.
         */
        @Override
        protected String executePoD(Ly_layout_imp_registros entidade)
        {
                // Padrão para procedures a_Apo_TABELA
                if (!this.existeEP("a_APoD_LY_LAYOUT_IMP_REGISTROS"))
                        return null;

                Connection conn = getRepositorio().getConnection();
                String erro = "";
                try (CallableStatement  stmt = conn.prepareCall("{call a_APoD_LY_LAYOUT_IMP_REGISTROS(?,?,?,?,?,?,?,?,?,?,?)}"))
                {

                    //Parâmetros do tipo IN:
                    stmt.setString (1, null);
                    stmt.setString(2, entidade.getLayout());
                    stmt.setBigDecimal(3, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()): null);
                    stmt.setString(4, entidade.getNome_campo());
                    stmt.setString(5, entidade.getTipo_campo());
                    stmt.setString(6, entidade.getIndice_campo());
                    stmt.setBigDecimal(7, entidade.getPosicao_inicial() != null ? new BigDecimal(entidade.getPosicao_inicial().shortValue()): null);
                    stmt.setBigDecimal(8, entidade.getPosicao_final() != null ? new BigDecimal(entidade.getPosicao_final().shortValue()): null);
                    stmt.setString(9, entidade.getValor_padrao());
                    stmt.setString(10, entidade.getReferencia());
                    stmt.setString(11, entidade.getTexto_chave());
                	
                    //Parâmetros do tipo OUT:
                    stmt.registerOutParameter (1, java.sql.Types.VARCHAR);

                    //Executa a procedure
                    stmt.execute();

                    //Obtém o erro lançado na procedure (primeiro parâmetro de saída).
                    erro = stmt.getString(1);
                	

                    return erro;

                }
                catch (SQLException e)
                {
                    // As in the other execute methods, an SQLException ends the call with a
                    // TechneApplicationException that carries only its message, and no error text
                    // is returned in that case.
                    if (e.getErrorCode() > 50000)
                        throw new TechneApplicationException(e.getMessage());
                    else
                        throw new TechneApplicationException(e.getMessage());
                }
        }

}
